/*
 * Result holder filled by StudyCache.locateStudyNode with the matching study node, its neighbours
 * and a position string. previous and next stay null at the ends of the list, and all fields stay
 * null when no node matched.
 */
package com.belvalin.foundation_util.cache;

import com.belvalin.foundation_util.model.result.StudyNodeArray;

public class StudyNodePosition {
    private StudyNodeArray current;
    private StudyNodeArray previous;
    private StudyNodeArray next;
    /**
     * Text of the form "position/total" with a 1-based position, for example "2/3".
     */
    private String positionText;


    public StudyNodeArray getCurrent() {
        return current;
    }

    public void setCurrent(StudyNodeArray current) {
        this.current = current;
    }

    public StudyNodeArray getPrevious() {
        return previous;
    }

    public void setPrevious(StudyNodeArray previous) {
        this.previous = previous;
    }

    public StudyNodeArray getNext() {
        return next;
    }

    public void setNext(StudyNodeArray next) {
        this.next = next;
    }

    public String getPositionText() {
        return positionText;
    }

    public void setPositionText(String positionText) {
        this.positionText = positionText;
    }
}
