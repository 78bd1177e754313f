package entity

/** One stored event: data is "<json>\t<hash of json>", checksum holds the event's eventSyn, by which uploaded rows are removed. */
data class EventEntity(val data: String, val checksum: String?, val createdAt: Long)
