/*
 * Bundles a folder's id and name with its list of child folders.
 */
package com.tordelio.hrdoc.ui.routing

data class CurrentFolder(
    var currentFolderId: String,
    var currentFolderName: String,
    var childFolders: List<Folder>
)
