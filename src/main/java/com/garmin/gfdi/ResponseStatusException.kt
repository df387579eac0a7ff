/*
 * Exception holding the status of a failed request, with the status name in its message.
 */
package com.garmin.gfdi

import app.rensalia.device.ResponseStatus

class ResponseStatusException(val status: ResponseStatus, payload: ByteArray) : Exception("Request failed. Status = " + status.name)
