/*
 * Carries one employee document with its HR email, folder id, employee identity, type, format and
 * data; every field defaults to null.
 */
package com.tordelio.hrdoc.data

data class EmployeeDocumentFile(
  var hrEmployeeEmail: String? = null,
  var uploadFolderId: String? = null,
  var employeeFirstName: String? = null,
  var employeeLastName: String? = null,
  var employeeLast4SSN: String? = null,
  var documentType: String? = null,
  var fileExtension: String? = null,
  var mimeType: String? = null,
  var fileData: String? = null
)
