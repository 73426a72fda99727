/*
 * Displays a read-only list of diagnostic values about the installed app, the configured company
 * and the signed-in user. onCreate sets up the toolbar and then hands DebugInfoAdapter a list of
 * label-value pairs, which is assembled once from PreferencesHelper. The list is not refreshed
 * while the screen stays open.
 */
package com.garvino.engazcrm.ui.debuginfo

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.Toolbar

import com.garvino.engazcrm.R
import com.garvino.engazcrm.base.BaseActivity
import com.garvino.engazcrm.data.pref.PreferencesHelper
import com.garvino.engazcrm.util.getVersionName

import org.koin.android.ext.android.inject

/**
 * Shows debugging info about the app and the current user
 */
class DebugInfoActivity : BaseActivity() {
    private val preferencesHelper : PreferencesHelper by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug_info)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        val actionbar = supportActionBar
        actionbar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            // The action bar's own title is blanked with a space, and the visible heading is
            // written into the custom tvToolbarTitle view instead. findViewById here resolves to
            // the activity's method, since ActionBar has none.
            title = " "
            findViewById<TextView>(R.id.tvToolbarTitle).text = getString(R.string.debug_info)
        }
        setupRecyclerView()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        super.onOptionsItemSelected(item)
        val id = item?.itemId
        if (id == android.R.id.home) onBackPressed()
        // Returns true for every menu item, so all selections are reported as handled. Only the
        // home arrow does anything, and it acts like the back button.
        return true
    }

    private fun setupRecyclerView() {
        val recyclerViewDebugInfo = findViewById<RecyclerView>(R.id.recyclerViewDebugInfo)
        recyclerViewDebugInfo.layoutManager = LinearLayoutManager(this)
        recyclerViewDebugInfo.adapter = DebugInfoAdapter(createDebugInfoItems())
    }

    private fun createDebugInfoItems() : ArrayList<Pair<String, String>>{
        // Rows appear in the order they are added. Missing values become empty strings through
        // orEmpty, and features and controls are joined one per line. A user with controls a and b
        // shows them on two lines, while having no stored user yields an empty row.
        val debugInfo = ArrayList<Pair<String, String>>()
        // app version
        debugInfo.add("App version" to getVersionName())
        // company url
        debugInfo.add("Company Url" to preferencesHelper.companyUrl.orEmpty())
        // company version.
        debugInfo.add("Company Version" to (if (preferencesHelper.isCompanyVersion1()) "V1" else "V2"))
        // fcmToken
        debugInfo.add("Firebase token" to preferencesHelper.getFcmToken().orEmpty())
        // api token
        debugInfo.add("Garvino token\n/apikey" to preferencesHelper.apiToken.orEmpty())
        // user features
        debugInfo.add("Features" to (preferencesHelper.getUser()?.features?.joinToString("\n").orEmpty()))
        // user controls
        debugInfo.add("Controls" to (preferencesHelper.getUser()?.controls?.joinToString("\n").orEmpty()))

        return debugInfo
    }
}
