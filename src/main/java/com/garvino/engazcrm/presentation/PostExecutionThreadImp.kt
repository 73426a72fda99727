/*
 * Supplies the Android main-thread scheduler as the PostExecutionThread, so results observed
 * through it run on the UI thread.
 */
package com.garvino.engazcrm.presentation

import com.garvino.engazcrm.domain.executor.PostExecutionThread
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

class PostExecutionThreadImp : PostExecutionThread {
    override val scheduler: Scheduler
        get() = AndroidSchedulers.mainThread()
}
