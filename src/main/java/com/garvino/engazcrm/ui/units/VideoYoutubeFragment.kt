package com.garvino.engazcrm.ui.units

class VideoYoutubeFragment {

    fun openYoutubeFramgnt(){
    }
}
