/*
 * Shows the teacher's home tab: a list header with shortcut entries and counts, then a
 * pull-to-refresh list of taught classes. onCreateView gets the settings and resource API, builds
 * the header, list header and list in that order, then starts a LessonLoadTask. LessonLoadTask
 * asks findTeachClasses for page and pageSize, and handleResult parses the reply and either
 * replaces or extends lessons depending on page. onResume requests message counts while the first
 * tab is selected, and showMessageCount shows the news count.
 */
package com.belvalin.ismileTeacher.activity.course;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.belvalin.foundation_ui.HeaderView;
import com.belvalin.foundation_ui.pullableview.PullToRefreshLayout;
import com.belvalin.foundation_ui.pullableview.PullableListView;
import com.belvalin.foundation_util.app.AppSettings;
import com.belvalin.foundation_util.app.ResourceApi;
import com.belvalin.foundation_util.app.ServiceLocator;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.helpers.ToastHelper;
import com.belvalin.foundation_util.imagecache.image.BackgroundTask;
import com.belvalin.foundation_util.model.result.MessageCountResult;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.SmileHomeActivity;
import com.belvalin.ismileTeacher.adapter.LessonAdapter;
import com.belvalin.ismileTeacher.model.Lesson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoursesFragment extends Fragment {

    private View rootView;
    Context context;
    private HeaderView header;
    private LinearLayout searchLinear;
    private PullableListView listView;
    private PullToRefreshLayout refreshLayout;
    private View listHeaderView;
    private LinearLayout doubtLinear; // 答疑
    private LinearLayout markingLinear, publishLinear; // 批改,发布
    private LinearLayout messageLinear, announcementLinear; // 消息,公告

    private TextView messageCountView; // 消息数
    TextView doubtCountView; // 答疑数

    private LinearLayout emptyLinear;
    private LessonAdapter adapter;
    List<Lesson> lessons;
    int page = 0; // 页码 0为第一页
    private int pageSize = 10;

    private AppSettings session;
    private ResourceApi api;
    Gson gson = new Gson();
    private String userId;
    /**
     * Raw reply of the latest lesson request, returned by requestLessons as the task's result.
     */
    String loadResult;

    Handler handler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        rootView = inflater.inflate(R.layout.courses_fragment, null);
        session = ServiceLocator.getInstance().getSettings();
        api = ServiceLocator.getInstance().getResourceApi();

        handler = new Handler();

        // The user ID is read once here and reused by every lesson and message-count request.
        userId = session.getAccountSettings().getUserId().get();
        initHeader();
        initListHeaderView();
        initList();
        // false marks a first load, so handleResult does not try to finish a pull-to-refresh.
        new LessonLoadTask(false).execute();
        return rootView;
    }

    /**
     * Message counts are refreshed each time the fragment resumes, but only while the host's first
     * tab is selected. The cast assumes the host is SmileHomeActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        SmileHomeActivity activity = (SmileHomeActivity) getActivity();
        if (activity.getSelectedTab() == 0) {
            new MessageCountTask().execute();
        }
    }

    private void initHeader() {
        header = (HeaderView) rootView.findViewById(R.id.header_view);
        searchLinear = (LinearLayout) rootView.findViewById(R.id.course_search_linear);
        listView = (PullableListView) rootView.findViewById(R.id.course_list);
        refreshLayout = (PullToRefreshLayout) rootView.findViewById(R.id.refresh_view);

        lessons = new ArrayList<>();

        searchLinear.setOnClickListener(new OpenSearchListener(this));

        header.getMiddleText().setText("课堂");
        header.getLeftImage().setVisibility(View.GONE);
    }

    private void initListHeaderView() {
        listHeaderView = LayoutInflater.from(context).inflate(R.layout.home_course_header_view, null);
        doubtLinear = (LinearLayout) listHeaderView.findViewById(R.id.lesson_doubt_lay);
        markingLinear = (LinearLayout) listHeaderView.findViewById(R.id.home_marking_linear);
        publishLinear = (LinearLayout) listHeaderView.findViewById(R.id.home_publish_linear);
        messageLinear = (LinearLayout) listHeaderView.findViewById(R.id.home_message_linear);
        announcementLinear = (LinearLayout) listHeaderView.findViewById(R.id.home_announcement_linear);
        emptyLinear = (LinearLayout) listHeaderView.findViewById(R.id.empty_linear_course);
        messageCountView = (TextView) listHeaderView.findViewById(R.id.home_message_count);
        doubtCountView = (TextView) listHeaderView.findViewById(R.id.home_doubt_count);

        markingLinear.setOnClickListener(new OpenHomeworkMarkListener(this));
        publishLinear.setOnClickListener(new OpenHomeworkPublishListener(this));
        doubtLinear.setOnClickListener(new OpenDoubtRecordListener(this));
        messageLinear.setOnClickListener(new OpenMessageListListener(this));
        announcementLinear.setOnClickListener(new OpenNoticeListListener(this));
    }

    private void initList() {
        // The header is added before setAdapter so the list accepts it, and it then scrolls
        // together with the lessons.
        listView.addHeaderView(listHeaderView);
        adapter = new LessonAdapter(context, R.layout.lesson_item, lessons);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new LessonItemClickListener(this));
        refreshLayout.setOnRefreshListener(new CoursesRefreshListener(this));
    }

    /**
     * Loads one page of lessons in the background using the page and pageSize fields, then applies
     * the reply on the UI thread. refreshing marks a pull-to-refresh load.
     */
    class LessonLoadTask extends BackgroundTask {
        final CoursesFragment fragment = CoursesFragment.this;
        private boolean refreshing = false;

        LessonLoadTask(boolean refreshing) {
            super();
            this.refreshing = refreshing;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (!refreshing) {
            }
        }

        @Override
        protected Object doInBackground(Object[] os) {
            return requestLessons(os);
        }

        protected String requestLessons(Object... os) {
            // loadResult is read right after findTeachClasses returns, so it holds this response only
            // if the callback has already run.
            api.findTeachClasses(userId, String.valueOf(page), String.valueOf(pageSize), new CourseTextCallback(this));
            return loadResult;
        }

        @Override
        protected void onPostExecute(Object o) {
            handleResult((String) o);
        }

        protected void handleResult(String result) {
            super.onPostExecute(result);
            // Only a pull-to-refresh load has a refresh animation to finish.
            if (refreshing) refreshLayout.refreshFinish(0);

            if (StringHelper.isNotEmpty(result)) {
                List<Lesson> list = parseLessons(result);

                // On the first page, an empty list shows the empty view and a null list shows it only
                // if no lessons are loaded; on later pages it changes nothing.
                if (page == 0) {
                    if (list != null && list.size() > 0) {
                        emptyLinear.setVisibility(View.GONE);
                        showLessons(list);
                    } else {
                        emptyLinear.setVisibility(list == null && lessons.size() != 0 ? View.GONE : View.VISIBLE);
                    }
                } else {
                    if (list != null && list.size() > 0) showLessons(list);
                }
            } else {
                // An empty reply counts as a failed request. The empty view shows only if no
                // lessons are loaded yet, and a network error toast appears either way.
                if (lessons != null && lessons.size() != 0) {
                    emptyLinear.setVisibility(View.GONE);
                } else {
                    emptyLinear.setVisibility(View.VISIBLE);
                }
                ToastHelper.show(context, context.getResources().getString(R.string.net_error));
            }
        }
    }

    /**
     * Page 0 replaces all lessons, and later pages append. An empty later page shows the load-end
     * toast instead. The adapter was built over lessons in initList, so notifyDataSetChanged
     * redraws it.
     */
    private void showLessons(List<Lesson> list) {
        if (page == 0) {
            lessons.clear();
            lessons.addAll(list);
        } else {
            if (list.size() == 0) {
                ToastHelper.show(context, getResources().getString(R.string.load_end));
            } else {
                lessons.addAll(list);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns null on a JSONException, on a 200 reply without a classes array, or on a non-200
     * code. A non-200 code also sets the empty view as a failed request does and shows a failure
     * toast. For example, {"code":"200","result":{"classes":[]}} gives an empty list, not null.
     */
    public List<Lesson> parseLessons(String result) {
        try {
            JSONObject object = new JSONObject(result);
            String code = object.optString("code");
            if (StringHelper.isEqual(code, "200")) {
                JSONObject resultJson = object.optJSONObject("result");
                JSONArray array = resultJson.optJSONArray("classes");
                if (array != null) {
                    return gson.fromJson(array.toString(), new LessonListTypeToken(this).getType());
                }
            } else {
                if (lessons != null && lessons.size() != 0) {
                    emptyLinear.setVisibility(View.GONE);
                } else {
                    emptyLinear.setVisibility(View.VISIBLE);
                }
                ToastHelper.show(context, "获取数据失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Requests message counts in the background. doInBackground returns nothing, so any display
     * happens through MessageCountCallback.
     */
    class MessageCountTask extends AsyncTask<Object, Object, Object> {
        final CoursesFragment fragment = CoursesFragment.this;
        @Override
        protected Object doInBackground(Object... params) {
            api.getMessageCounts(userId, new MessageCountCallback(this));
            return null;
        }
    }

    /**
     * A news count above 0 shows its number, so 3 shows "3"; a count of 0 hides the badge.
     */
    void showMessageCount(MessageCountResult event) {
        if (event.getNews() > 0) {
            messageCountView.setVisibility(View.VISIBLE);
            messageCountView.setText(String.valueOf(event.getNews()));
        } else {
            messageCountView.setVisibility(View.GONE);
        }
    }
}
