/*
 * Screen that shows Note items in a grid; tapping one returns its course id to the caller with
 * result code 2. initContent reads the session token, binds views, then starts ProgressLoadTask.
 * The task shows a progress dialog and does no work in doInBackground. In onPostExecute it builds
 * the grid adapter only when notes holds items, and it always sets the empty view. loadAssetDoubts
 * separately reads a JSON asset and parses it into StudentDoubt objects.
 */
package com.belvalin.ismileTeacher.activity.doubt;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalin.foundation_ui.DialogFactory;
import com.belvalin.foundation_ui.DoubtGridView;
import com.belvalin.foundation_util.helpers.JsonResponse;
import com.belvalin.foundation_util.imagecache.image.BackgroundTask;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;
import com.belvalin.ismileTeacher.adapter.DoubtGridAdapter;
import com.belvalin.ismileTeacher.model.Note;
import com.belvalin.ismileTeacher.model.StudentDoubt;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoubtActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Package-private so NoteItemClickListener can read the tapped note by position. initViews
     * creates it as an empty list.
     */
    List<Note> notes;
    private TextView titleText;
    private ImageView backButton;
    private ImageView titleRightImage;
    private DoubtGridView childGrid;
    private TextView emptyView;
    private String token;
    private int pageIndex = 0;
    private int pageSize = 50;
    private DoubtGridAdapter gridAdapter;
    private Map<String, Note> noteCache = new HashMap<String, Note>();

    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.doubt_activity);
        // The value from getToken().get() is cast to String; a value of any other type throws
        // ClassCastException.
        token = (String) userSession.getAccountSettings().getToken().get();
        initViews();
        // Must start after initViews, because onPostExecute uses childGrid, emptyView and notes,
        // which initViews sets.
        new ProgressLoadTask().start();
    }

    private void setupNotesGrid() {
        gridAdapter = new DoubtGridAdapter(this, R.layout.doubt_grid_item, notes);
        childGrid.setAdapter(gridAdapter);
        // Item clicks go to NoteItemClickListener, which uses the click position to index notes.
        childGrid.setOnItemClickListener(new NoteItemClickListener(this));
    }

    private void initViews() {
        childGrid = (DoubtGridView) findViewById(R.id.doubt_child_grid);
        titleRightImage = (ImageView) findViewById(R.id.title_right_img);
        titleText = (TextView) findViewById(R.id.title_content);
        emptyView = (TextView) findViewById(R.id.doubt_empty_view);
        backButton = (ImageView) findViewById(R.id.back);
        titleText.setText(R.string.student_doubt);
        // notes must exist before ProgressLoadTask finishes, since onPostExecute checks its size.
        notes = new ArrayList<>();
        backButton.setOnClickListener(this);
    }

    /**
     * jsonString is an asset path. The file is read in 1024-character chunks and parsed as a
     * StudentDoubt list.
     */
    public List<StudentDoubt> loadAssetDoubts(String jsonString) throws Exception {
        String Result = null;
        char[] buf = new char[1024];
        int len = 0;
        StringBuffer sb = new StringBuffer();
        InputStream in = getAssets().open(jsonString);
        InputStreamReader reader = new InputStreamReader(in);
        try {
            // read returns the number of chars filled, or -1 at end of stream, and only that many
            // are appended. A last chunk of 300 chars adds 300, not 1024.
            while ((len = reader.read(buf)) != -1) {
                sb.append(buf, 0, len);
                // Rebuilt after every chunk. For an empty asset the loop never runs and Result
                // stays null.
                Result = sb.toString();
            }
        } finally {
            // Closing the reader also closes the asset stream beneath it.
            reader.close();
        }
        return JsonResponse.parseList(StudentDoubt.class, Result);
    }

    @Override
    public void onClick(View view) {
        this.finish();
    }

    class ProgressLoadTask extends BackgroundTask<String, Integer, Void> {
        private Dialog progressDialog;

        ProgressLoadTask() {
            // Built when the task is constructed, shown in onPreExecute and dismissed in
            // onPostExecute.
            progressDialog = DialogFactory.createProgressDialog(DoubtActivity.this, "正在加载...");
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // With an empty notes list no adapter is set, and the grid gets only the empty view
            // below.
            if (notes != null && notes.size() > 0) {
                setupNotesGrid();
            }
            progressDialog.dismiss();
            // Set after the dismiss in every case, so a grid without items shows emptyView.
            childGrid.setEmptyView(emptyView);
        }
    }
}
