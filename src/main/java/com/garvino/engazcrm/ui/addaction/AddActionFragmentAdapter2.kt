/*
 * Each invoke call builds and returns a new CommentsAdapter instance.
 */
package com.garvino.engazcrm.ui.addaction

object AddActionFragmentAdapter2: () -> CommentsAdapter
{
	override fun invoke(): CommentsAdapter
	{
		return CommentsAdapter()
	}
}
