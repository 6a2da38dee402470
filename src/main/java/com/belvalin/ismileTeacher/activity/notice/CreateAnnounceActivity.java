/*
 * Composes and sends a notice with a theme, content checked by a text watcher, recipients,
 * attached pictures and two check images for parents and students. Recipients come back from a
 * chooser through onActivityResult with REQUEST_CHOOSE_CLASS. showReceivers turns them into the
 * requests list and into chip images in the receiver field. Pictures picked with request code 1
 * are added to picPaths by absolute path, without duplicates. Sending starts SendAnnounceTask
 * through sendAnnounce, and each button hands this activity to a listener class.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalin.foundation_ui.DialogFactory;
import com.belvalin.foundation_ui.GrapeGridview;
import com.belvalin.foundation_ui.HeaderView;
import com.belvalin.foundation_util.cache.ModelCache;
import com.belvalin.foundation_util.helpers.AppUtils;
import com.belvalin.foundation_util.helpers.FileUtils;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.helpers.ToastHelper;
import com.belvalin.foundation_util.model.ClassAndStudentRequest;
import com.belvalin.foundation_util.model.ClassArray;
import com.belvalin.foundation_util.model.ClassesRequest;
import com.belvalin.foundation_util.model.MemberArray;
import com.belvalin.foundation_util.model.ResourceRequest;
import com.belvalin.foundation_util.model.StudentItem;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;
import com.belvalin.ismileTeacher.adapter.CircleTrendAdapter;
import com.belvalin.ismileTeacher.model.Lesson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateAnnounceActivity extends BaseActivity {
    /**
     * Distinct from the code 1 that onActivityResult uses for picked pictures.
     */
    public static final int REQUEST_CHOOSE_CLASS=100;

    Handler handler;
    private HeaderView header;

    private EditText receiverInput;
    private ImageView addReceiverImage;
    private TextView submitText;
    EditText themeEdit;
    EditText contentEdit;
    private GrapeGridview imagesGrid;
    ImageView sendParentsImage;
    ImageView sendStudentsImage;
    TextView messageCountText;

    private String themeText;
    int selectionStart;
    int selectionEnd;

    private List<Lesson> lessons;

    private List<Lesson> selectedLessons;

    private CircleTrendAdapter adapter;
    /**
     * Holds absolute file paths; onActivityResult adds a path only if it is not already present.
     */
    private List<String> picPaths=new ArrayList<String>();
    String userId;
    private List<ClassesRequest> classRequests=new ArrayList<ClassesRequest>();
    private List<String> unusedPaths=new ArrayList<String>();
    private List<ResourceRequest> resources=new ArrayList<ResourceRequest>();
    private boolean sending=false;
    private Dialog sendDialog;
    private ModelCache imageCache= ModelCache.getInstance();
    /**
     * Both fields start as "1" and are package-private, so classes in this package can change
     * them.
     */
    String typeParents ="1";
    String typeStudents ="1";

    /**
     * Replaced as a whole by each chooser result, not merged.
     */
    private List<ClassArray> selectedClasses=new ArrayList<ClassArray>();
    private Map<String,ArrayList<MemberArray>> selectedStudents=new HashMap<String,ArrayList<MemberArray>>();

    /**
     * Rebuilt from scratch by showReceivers: one entry per chosen class, plus one per class that
     * has chosen students but is not chosen whole.
     */
    List<ClassAndStudentRequest> requests=new ArrayList<ClassAndStudentRequest>();

    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.create_announce_activity);
        context=this;
        handler = new Handler();
        // The class and member maps of the ModelCache instance are emptied each time this screen
        // starts.
        imageCache.getClassArrayMap().clear();
        imageCache.getMemberArrayMap().clear();

        userId=(String) userSession.getAccountSettings().getUserId().get();
        // Built once here and kept in sendDialog for the send step.
        sendDialog= DialogFactory.createProgressDialog(context,"正在发送...");
        readIntentExtras();
        initViews();
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled chooser or picker leaves recipients and
        // pictures unchanged.
        if(resultCode== Activity.RESULT_OK){
            if(requestCode==REQUEST_CHOOSE_CLASS){
                selectedClasses=(List<ClassArray>)data.getSerializableExtra("classes");
                // Both extras must be present, because showReceivers iterates these fields without
                // null checks.
                selectedStudents=(Map<String,ArrayList<MemberArray>>)data.getSerializableExtra("student");
                showReceivers();
            }else if(requestCode==1){
                // an image was picked; add its file path to the picture list
                Uri chooseUri=data.getData();
                // The content Uri is converted to a file path so the picture can be checked on
                // disk and stored by absolute path.
                String seltetPath= FileUtils.getPathFromUri(this,chooseUri);
                File file=new File(seltetPath);
                // A missing path shows the "picture does not exist" toast. A path that exists but
                // is not a regular file, such as a directory, shows the "not a picture file"
                // toast. isFile does not check the image format.
                if(file.exists()){
                    if(file.isFile()){
                        String absolutePath=file.getAbsolutePath();
                        // Picking the same picture twice keeps one entry, since the second
                        // absolute path is already in picPaths.
                        if(picPaths !=null && !picPaths.contains(absolutePath)){
                            picPaths.add(absolutePath);
                            if (adapter != null)
                                adapter.notifyDataSetChanged();
                        }
                    }else{
                        ToastHelper.show(this, "不是图片文件不能显示");
                    }
                }else{
                    ToastHelper.show(this, "图片不存在");
                }
            }
        }
    }




    private void readIntentExtras() {
        lessons=(List<Lesson>)getIntent().getSerializableExtra("classes");
    }



    private void initViews() {
        header=(HeaderView) findViewById(R.id.header_view);
        receiverInput=(EditText)findViewById(R.id.receiver_input);
        addReceiverImage=(ImageView)findViewById(R.id.add_receiver_image);
        contentEdit=(EditText) findViewById(R.id.notice_content);
        imagesGrid=(GrapeGridview)findViewById(R.id.announce_imgs_grid);
        submitText =(TextView) findViewById(R.id.homework_submit_text);

        themeEdit=(EditText)findViewById(R.id.notice_theme);
        sendParentsImage =(ImageView)findViewById(R.id.send_parents_image);
        sendStudentsImage =(ImageView)findViewById(R.id.send_stu_image);
        messageCountText =(TextView)findViewById(R.id.message_count_text);

        contentEdit.setOnEditorActionListener(new EnterKeyListener(this));

        header.getMiddleText().setText("新建通知");
        header.getLeftImage().setOnClickListener(new AnnounceCloseListener(this));
        addReceiverImage.setOnClickListener(new OpenAddressListener(this));
        sendParentsImage.setOnClickListener(new FirstCheckToggleListener(this));
        sendStudentsImage.setOnClickListener(new SecondCheckToggleListener(this));
        submitText.setOnClickListener(new SendAnnounceListener(this));

        contentEdit.addTextChangedListener(new ContentLimitWatcher(this));
    }


    // Rebuilds the receiver requests and shows each chosen class, and each student of a class
    // that is not chosen as a whole, as a rounded label in the receiver input.
    public void showReceivers() {
        // Cleared first, so each call rebuilds the requests from the current selections rather
        // than adding to old ones.
        requests.clear();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(30);
        // One text height serves all chips, taken from the font metrics at a 30-pixel text size.
        int textHeight = (int) (paint.getFontMetricsInt().bottom-paint.getFontMetricsInt().top);
        SpannableStringBuilder s = new SpannableStringBuilder();

        for(ClassArray classArray:selectedClasses){
            ClassAndStudentRequest request=new ClassAndStudentRequest();
            request.setClassid(classArray.getClass_id());
            requests.add(request);
            String itemPara=classArray.getClass_name();
            int itemParaW = (int) paint.measureText(itemPara);
            // Each chip bitmap is the measured text width plus 20 dp wide and the text height plus
            // 10 dp tall. A 90-pixel name where dpToPx doubles gives a 130-pixel-wide bitmap.
            Bitmap bitmap = Bitmap.createBitmap(itemParaW+dpToPx(20), textHeight + dpToPx(10), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            paint.setColor(getResources().getColor(R.color.span_class));
            // The rounded background starts 2 dp in from the top-left with 5-pixel corners. The
            // name is then drawn in black 12 dp from the left, with its baseline 7 dp plus 30
            // pixels down.
            canvas.drawRoundRect(new RectF(dpToPx(2), dpToPx(2),itemParaW+dpToPx(20),textHeight+dpToPx(10)), 5, 5, paint);
            paint.setColor(Color.BLACK);
            canvas.drawText(itemPara, dpToPx(12), dpToPx(7)+30, paint);
            ImageSpan imageSpan = new ImageSpan(this, bitmap,ImageSpan.ALIGN_BASELINE);
            SpannableString itemParaBuilder = new SpannableString(itemPara);
            // The image span covers every character of the name, so the field shows the chip while
            // its text stays the plain name.
            itemParaBuilder.setSpan(imageSpan, 0, itemPara.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            s.append(itemParaBuilder);
        }
        // Students whose class id matches a chosen class are skipped, because that whole class
        // already has a request. With class A chosen and students picked in A and B, requests hold
        // A and B with only B's students, and the chips show A and B's students.
        for(String classID:selectedStudents.keySet()){
            boolean selected=false;
            for(ClassArray classArray:selectedClasses){
                if(StringHelper.isEqual(classArray.getClass_id(),classID)){
                    selected=true;
                    break;
                }
            }
            if(!selected){
                ArrayList<MemberArray> students= selectedStudents.get(classID);
                ClassAndStudentRequest request=new ClassAndStudentRequest();
                request.setClassid(classID);
                // The student list stored under each key must not be null, since it is iterated
                // directly.
                for(MemberArray student:students){
                    StudentItem item=new StudentItem();
                    item.setStudentid(student.getUser_id());
                    request.getMemberlst().add(item);
                    // Uses the true name when it is not empty, otherwise the user name.
                    String itemPara=StringHelper.isNotEmpty(student.getTrue_name())? student.getTrue_name(): student.getUser_name();
                    int itemParaW = (int) paint.measureText(itemPara);
                    Bitmap bitmap = Bitmap.createBitmap(itemParaW+dpToPx(20), textHeight + dpToPx(10), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    // The span_student color sets student chips apart from class chips, which use
                    // span_class.
                    paint.setColor(getResources().getColor(R.color.span_student));
                    canvas.drawRoundRect(new RectF(dpToPx(2), dpToPx(2),itemParaW+dpToPx(20),textHeight+dpToPx(10)), 5, 5, paint);
                    paint.setColor(Color.BLACK);
                    canvas.drawText(itemPara, dpToPx(12), dpToPx(7)+30, paint);
                    ImageSpan imageSpan = new ImageSpan(this, bitmap,ImageSpan.ALIGN_BASELINE);
                    SpannableString itemParaBuilder = new SpannableString(itemPara);
                    itemParaBuilder.setSpan(imageSpan, 0, itemPara.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    s.append(itemParaBuilder);
                }
                // Added once per class, after all its students are in memberlst.
                requests.add(request);
            }
        }
        if (receiverInput != null)
            receiverInput.setText(s);
    }
    /**
     * Draws each given string as a white-text chip on a span_bg rounded rectangle and replaces the
     * receiver field's whole text with them, so any receiver chips are dropped. Each bitmap is
     * text width plus 10 dp by text height plus 10 dp. The background fills only the text-sized
     * rectangle at the origin, and the text baseline sits 30 pixels down.
     */
    public void updatePictureSpans(ArrayList<String> paths) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(30);
        int textHeight = (int) (paint.getFontMetricsInt().bottom-paint.getFontMetricsInt().top);
        SpannableStringBuilder s = new SpannableStringBuilder();

        for(String itemPara:paths){
            int itemParaW = (int) paint.measureText(itemPara);
            Bitmap bitmap = Bitmap.createBitmap(itemParaW+AppUtils.dip2px(context,10), textHeight + AppUtils.dip2px(context,10), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            paint.setColor(getResources().getColor(R.color.span_bg));
            canvas.drawRoundRect(new RectF(0, 0,itemParaW,textHeight), 5, 5, paint);
            paint.setColor(Color.WHITE);
            canvas.drawText(itemPara, 0,30, paint);
            ImageSpan imageSpan = new ImageSpan(this, bitmap,ImageSpan.ALIGN_BASELINE);
            SpannableString itemParaBuilder = new SpannableString(itemPara);
            itemParaBuilder.setSpan(imageSpan, 0, itemPara.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            s.append(itemParaBuilder);
        }

        if (receiverInput != null)
            receiverInput.setText(s);
    }



    /**
     * Each call starts a new SendAnnounceTask built from this activity and the given values.
     */
    final void sendAnnounce(String themeText,String contentText,String typeParents,String typeStudents,String datas){
        new SendAnnounceTask(this, themeText, contentText, typeParents, typeStudents, datas).execute();
    }

}
