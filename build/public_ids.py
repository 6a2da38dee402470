"""Writes values/public.xml (and the id items it needs) into a generated res folder, so that every
resource res/ defines and foundation_ui/R.java names keeps the number that R.java gives it."""
import os
import re
import sys
import xml.etree.ElementTree as ET

r_java, res_dir, out_dir = sys.argv[1:4]
for folder in sys.argv[4:]:  # folders that the later build steps write into
    os.makedirs(folder, exist_ok=True)

pinned = {}
kind = None
for line in open(r_java, encoding="utf-8"):
    m = re.search(r"class (\w+) \{", line)
    if m:
        kind = m.group(1)
        continue
    m = re.search(r"int (\w+)=(0x[0-9a-fA-F]+);", line)
    if m and kind != "styleable":
        pinned[(kind, m.group(1))] = m.group(2)

VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "style": "style",
              "string-array": "array", "integer-array": "array", "array": "array",
              "bool": "bool", "integer": "integer", "drawable": "drawable", "plurals": "plurals"}
defined = {}
used_ids = set()
for folder in sorted(os.listdir(res_dir)):
    kind = folder.split("-")[0]
    for name in sorted(os.listdir(os.path.join(res_dir, folder))):
        path = os.path.join(res_dir, folder, name)
        text = open(path, encoding="utf-8", errors="ignore").read() if name.endswith(".xml") else ""
        used_ids.update(re.findall(r"@\+?id/(\w+)", text))
        if kind != "values":
            defined[(kind, name.split(".")[0])] = name.split(".")[0]
            continue
        for el in ET.parse(path).getroot().iter():
            real = el.get("name")
            if real is None or el.tag == "declare-styleable":
                continue
            if el.tag == "attr":
                defined[("attr", real)] = real
            elif el.tag == "item" and el.get("type"):
                defined[(el.get("type"), real)] = real
            elif el.tag in VALUE_TAGS:
                defined[(VALUE_TAGS[el.tag], real.replace(".", "_"))] = real
for name in used_ids:
    defined.setdefault(("id", name), name)

os.makedirs(os.path.join(out_dir, "values"), exist_ok=True)
with open(os.path.join(out_dir, "values", "public.xml"), "w", encoding="utf-8") as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for (kind, rname), real in sorted(defined.items()):
        if (kind, rname) in pinned:
            if kind == "id":
                out.write('    <item type="id" name="%s"/>\n' % real)
            out.write('    <public type="%s" name="%s" id="%s"/>\n' % (kind, real, pinned[(kind, rname)]))
    out.write("</resources>\n")
