/*
 * Shows a fixed list of report reasons read from the report_list string array, with a send button
 * and a back button. initContent binds both buttons to onClick and feeds the array into a
 * ReportAdapter on the list view. Only the back button has an effect: it closes the screen.
 */
package com.belvalin.ismileTeacher.activity.circle;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;

public class ReportContactsActivity extends BaseActivity implements View.OnClickListener {
    private ListView reportList;
    private TextView sendButton;
    private ImageView backButton;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.report_contacters);

        sendButton = (TextView) findViewById(R.id.report_contacter_send);
        backButton = (ImageView) findViewById(R.id.report_contacter_back);
        sendButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        String[] reportDetails = getResources().getStringArray(R.array.report_list);
        ReportAdapter reportAdapter = new ReportAdapter(this, reportDetails);
        reportList = (ListView) findViewById(R.id.report_list);
        reportList.setAdapter(reportAdapter);
    }

    @Override
    public void onClick(View v) {
        // The condition reduces to v == backButton; a send tap matches no branch and does nothing.
        if (v != sendButton && v == backButton) {
            finish();
        }
    }

    /**
     * Adapter over a String array, where a position is both the item id and the index into items.
     */
    class ReportAdapter extends BaseAdapter {
        private Context context;
        private String[] items;

        public ReportAdapter(Context context, String[] items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public Object getItem(int i) {
            return items[i];
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ReportViewHolder viewHolder;
            // A new row is inflated only when no recycled view is given; its holder is stored as
            // the tag, so recycled rows skip findViewById.
            if (convertView == null) {
                viewHolder = new ReportViewHolder();
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.report_item, null);
                // 50 dp is converted to pixels with the display density, e.g. 100 px at density
                // 2.0.
                convertView.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, context.getResources().getDisplayMetrics()));
                viewHolder.detailText = (TextView) convertView.findViewById(R.id.report_detail);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ReportViewHolder) convertView.getTag();
            }
            // The text is set on every call, so a recycled row always shows the item for its
            // current position.
            viewHolder.detailText.setText(items[position]);
            return convertView;
        }

        class ReportViewHolder {
            TextView detailText;
        }
    }
}
