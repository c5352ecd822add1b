/*
 * Pairs a folder's display name with its id; both fields are mutable.
 */
package com.tordelio.hrdoc.ui.routing

data class Folder (var folderName: String, var id: String)
