/*
 * Supplies the scheduler that use cases observe their results on.
 */
package com.garvino.engazcrm.domain.executor

import io.reactivex.rxjava3.core.Scheduler

interface PostExecutionThread {

    val scheduler: Scheduler

}
