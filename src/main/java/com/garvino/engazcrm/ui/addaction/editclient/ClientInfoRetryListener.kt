/*
 * Click listener that refetches edit-client data through the observer's fragment.
 */
package com.garvino.engazcrm.ui.addaction.editclient

import android.view.View

class ClientInfoRetryListener(private val observer: ClientInfoObserver) : View.OnClickListener {

    override fun onClick(v: View?) {
        observer.fragment.fetchData()
    }
}
