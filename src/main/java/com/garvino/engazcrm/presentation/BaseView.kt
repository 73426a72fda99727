/*
 * Screen contract that network observers use to open login on unauthorized results.
 */
package com.garvino.engazcrm.presentation

interface BaseView {

    fun gotoLoginActivity()

}
