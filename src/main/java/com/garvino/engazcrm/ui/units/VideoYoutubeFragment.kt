/*
 * Holds a file-private string constant and a class with one method.
 */
package com.garvino.engazcrm.ui.units

private val DEVELOPER_KEY = "YOUR_YOUTUBE_API_KEY"

class VideoYoutubeFragment {

    fun openYoutubeFramgnt(){
    }
}
