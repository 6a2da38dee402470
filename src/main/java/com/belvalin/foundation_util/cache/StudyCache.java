/*
 * Process-wide singleton holding one study session's data: the question list, the ordered study
 * nodes, answers keyed by question id, position counters, and a timer with its task. The fields
 * are plain holders that callers set and read; the only logic is locateStudyNode, which finds a
 * node in the study-node list and reports its neighbours and a 1-based position.
 */
package com.belvalin.foundation_util.cache;

import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.LearnQuestion;
import com.belvalin.foundation_util.model.QuestionAnswers;
import com.belvalin.foundation_util.model.result.StudyNodeArray;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class StudyCache {
    private final static StudyCache instance = new StudyCache();

    public static StudyCache getInstance() {
        return instance;
    }

    private List<LearnQuestion> learnQuestions;
    private List<StudyNodeArray> studyNodes;

    /**
     * Created empty in the constructor and never replaced, so getAnswersById always returns the
     * same map that putAnswers fills.
     */
    private Map<String, QuestionAnswers> answersById;

    private TimerTask timerTask;
    private Timer timer;

    /**
     * Plain counters with no bounds checks; nothing here ties cursor or count to the question
     * list.
     */
    private int questionCursor = 0;
    private int questionCount = 0;

    private StudyCache() {
        answersById = new HashMap<>();
    }

    public List<LearnQuestion> getLearnQuestions() {
        return learnQuestions;
    }

    public void setLearnQuestions(List<LearnQuestion> learnQuestions) {
        this.learnQuestions = learnQuestions;
    }

    public List<StudyNodeArray> getStudyNodes() {
        return studyNodes;
    }

    public int getQuestionCursor() {
        return questionCursor;
    }

    public void setQuestionCursor(int questionCursor) {
        this.questionCursor = questionCursor;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public void setStudyNodes(List<StudyNodeArray> studyNodes) {
        this.studyNodes = studyNodes;
    }

    public void putAnswers(String question_id, QuestionAnswers answers) {
        answersById.put(question_id, answers);
    }

    public QuestionAnswers getAnswers(String question_id) {
        return answersById.get(question_id);
    }

    public Map<String, QuestionAnswers> getAnswersById() {
        return answersById;
    }

    /**
     * setStudyNodes must have been called with a non-null list first, since the loop reads its
     * size directly. If no node matches, every field of the result stays null.
     */
    public StudyNodePosition locateStudyNode(String studyNodeId) {
        StudyNodePosition nodePosition = new StudyNodePosition();

        // The first node whose id matches wins, because of the break.
        for (int i = 0; i < studyNodes.size(); i++) {
            if (StringHelper.isEqual(studyNodes.get(i).getStudyNodeId(), studyNodeId)) {
                nodePosition.setCurrent(studyNodes.get(i));
                // Integer addition runs before concatenation, so a match at index 1 of 3 nodes
                // gives "2/3", not "11/3".
                nodePosition.setPositionText(i + 1 + "/" + studyNodes.size());
                // At index 0 there is no previous node, and at the last index there is no next
                // one; those fields stay null.
                if (i > 0) {
                    nodePosition.setPrevious(studyNodes.get(i - 1));
                }
                if (i < studyNodes.size() - 1) {
                    nodePosition.setNext(studyNodes.get(i + 1));
                }
                break;
            }
        }
        return nodePosition;
    }

    private int questionPosition;

    public int getQuestionPosition() {
        return questionPosition;
    }

    public void setQuestionPosition(int questionPosition) {
        this.questionPosition = questionPosition;
    }

    /**
     * Timer and task are only stored here; this class never schedules or cancels them.
     */
    public Timer getTimer() {
        return timer;
    }

    public void setTimer(Timer timer) {
        this.timer = timer;
    }

    public TimerTask getTimerTask() {
        return timerTask;
    }

    public void setTimerTask(TimerTask timerTask) {
        this.timerTask = timerTask;
    }
}
