/*
 * Moves a fetched class-and-knowledge result onto the handler's thread, where run() passes its
 * class array to the selection activity's showClasses.
 */
package com.belvalin.ismileTeacher.activity.homework;

import com.belvalin.foundation_util.model.result.SimpleKnowlAddClassesResult;

class ApplyClassesRunnable implements Runnable {

    final SelectKnowlAddClassesCallback parent;
    final SimpleKnowlAddClassesResult result;

    ApplyClassesRunnable(SelectKnowlAddClassesCallback parent, SimpleKnowlAddClassesResult result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public void run() {
        parent.activity.activity.showClasses(result.getClassArr());
    }
}
