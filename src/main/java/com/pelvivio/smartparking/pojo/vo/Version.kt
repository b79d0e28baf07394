/*
 * Holds version data as an immutable value whose ten non-nullable fields all take part in
 * equality.
 */
package com.pelvivio.smartparking.pojo.vo

data class Version(val code: Int, val id: Int, val name: String, val oldCode: Int,
                      val oldName: String, val platform: Int, val releaseNotes: String,
                      val forcedUpdating: Int, val type: Int, val url: String)
