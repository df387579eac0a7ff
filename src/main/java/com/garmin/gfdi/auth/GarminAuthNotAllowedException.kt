/*
 * GfdiException signalling that the device started authentication when it was not allowed.
 */
package com.garmin.gfdi.auth

import com.garmin.gfdi.GfdiException

class GarminAuthNotAllowedException : GfdiException("Device initiated Acme Auth when not allowed")
