/*
 * Screen that shows contact and social buttons and, on each tap, hands a fixed phone number or web
 * address to CallUtils. Other screens start it through the companion's getIntent, and onCreate
 * inflates the layout before it wires the listeners.
 */
package com.garvino.engazcrm.ui.aboutus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.garvino.engazcrm.R
import com.garvino.engazcrm.util.CallUtils

class AboutUsActivity : AppCompatActivity() {

    companion object {
        /**
         * Builds an explicit intent for this screen. Callers add any flags and start it
         * themselves.
         */
        fun getIntent(context: Context) = Intent(context, AboutUsActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first because findViewById below looks up views in it. A missing
        // view would make the setOnClickListener call throw.
        setContentView(R.layout.activity_about_us)

        // The call button goes to CallUtils.callNumber. Every other button below goes to
        // CallUtils.openUrl with the activity as the context.
        findViewById<TextView>(R.id.btnCallUs).setOnClickListener { CallUtils.callNumber(this, "+10000000000") }
        findViewById<TextView>(R.id.btnFacebook).setOnClickListener { CallUtils.openUrl(this, "https://facebook.com/exampleco") }
        findViewById<TextView>(R.id.btnTwitter).setOnClickListener { CallUtils.openUrl(this, "https://twitter.com/exampleco") }
        findViewById<TextView>(R.id.btnInstgram).setOnClickListener {
            CallUtils.openUrl(
                this,
                "https://www.instagram.com/exampleco"
            )
        }
        findViewById<TextView>(R.id.btnLinkedIn).setOnClickListener {
            CallUtils.openUrl(
                this,
                "https://www.linkedin.com/company/exampleco/"
            )
        }
        findViewById<TextView>(R.id.btnWebsite).setOnClickListener { CallUtils.openUrl(this, "https://exampleco.example") }
        findViewById<TextView>(R.id.btnYoutube).setOnClickListener {
            CallUtils.openUrl(
                this,
                "https://www.youtube.com/channel/UC0000000000000000000000"
            )
        }

    }
}
