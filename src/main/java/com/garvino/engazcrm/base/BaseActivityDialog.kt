package com.garvino.engazcrm.base

/**
 * A BaseActivity that only shows a dialog over whatever is on screen (translucent theme in the
 * manifest).
 */
open class BaseActivityDialog : BaseActivity()
