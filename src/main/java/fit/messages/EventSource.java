/*
 * Contract for a message that exposes its event, event type and event group, plus a settable
 * FitTimestamp.
 */
package fit.messages;

import com.garmin.fit.Event;
import com.garmin.fit.EventType;

public interface EventSource {

    public EventType getEventType();

    public void setEventType(EventType eventType);

    public void setTimestamp(FitTimestamp ts);

    public Event getEvent();

    public Short getEventGroup();

    public FitTimestamp getTimestamp();
}
