/*
 * Pairs a document type with its photo's path and a rotation in degrees, defaulting to 0.
 */
package com.tordelio.hrdoc.data

data class DocWithImage(
  var docType: String,
  var photoPath: String,
  var rotateDegrees: Int = 0
)
