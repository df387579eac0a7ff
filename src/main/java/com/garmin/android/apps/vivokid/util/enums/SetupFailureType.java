/*
 * Plain constants naming distinct setup failure outcomes: parsing, connectivity, HTTP status, sync
 * and authorization errors.
 */
package com.garmin.android.apps.vivokid.util.enums;

public enum SetupFailureType {

  JSON_PARSING_EXCEPTION,
  NO_INTERNET_CONNECTION,
  NULL_OR_EMPTY_DEVICE_XML_BYTES,
  OTHER_FATAL,
  INVALID_UNIT_ID,
  DEVICE_INFO_OBJ_NULL,
  HTTP_CONFLICT_409,
  HTTP_INTERNAL_ERROR_500,
  SYNC_FAILURE,
  NO_AUTH,
  HTTP_ERROR

}
