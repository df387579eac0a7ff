/*
 * Forwards event messages to child handlers while tracking which events are open on each channel.
 * dispatch copies each message and picks a channel from its event group, or defaultChannel if it
 * has none. It then rewrites some event types and updates that channel's queue, and may first
 * broadcast STOP or STOP_DISABLE copies of queued events. Queues persist across calls, so outcomes
 * depend on the order of calls.
 */
package fit.messages;

import com.garmin.fit.EventType;

import java.util.ArrayList;
import java.util.LinkedList;

public class EventDispatcher implements EventHandler {

    /**
     * Read only in the constructor, so changing it later does not resize channelQueues.
     */
    public int numChannels = 256;
    public int defaultChannel = 255;
    public int globalChannel = 254;
    public ArrayList<EventHandler> children = new ArrayList<>();
    /**
     * One list per channel, holding the copies added by ordinal 0 until a later message removes
     * them.
     */
    public ArrayList<LinkedList<EventSource>> channelQueues = new ArrayList<>();

    public EventDispatcher() {
        for (int i = 0; i < numChannels; i++) {
            channelQueues.add(new LinkedList<>());
        }
    }

    /**
     * Each child, in list order, receives the same instance.
     */
    public final void broadcast(EventSource mesg) {
        for (EventHandler child : children) {
            child.dispatch(mesg);

        }
    }

    @Override
    public void dispatch(EventSource mesg) {
        // Copying first keeps the setEventType calls below from changing the caller's object.
        mesg = (EventSource) MesgUtils.copy(mesg);
        int channel = defaultChannel;
        // The group value indexes channelQueues directly, so it must lie in 0 to numChannels - 1.
        if (mesg.getEventGroup() != null) {
            channel = mesg.getEventGroup();
        }
        if (mesg.getEventType() == null) {
            return;
        }
        // Some event types are rewritten as START, STOP or STOP_ALL before being handled
        switch (mesg.getEventType().ordinal()) {
            case 2:
                mesg.setEventType(EventType.STOP);
                break;
            case 5:
                channel = globalChannel;
                mesg.setEventType(EventType.START);
                break;
            case 6:
                channel = globalChannel;
                mesg.setEventType(EventType.STOP);
                break;
            case 7:
                channel = globalChannel;
                mesg.setEventType(EventType.STOP_ALL);
                break;
        }
        FitTimestamp timestamp;
        switch (mesg.getEventType().ordinal()) {
            case 0:
                // Example: ordinal 0 for event E, with E already queued on this channel. The old
                // entry goes out as a STOP copy, stamped with the new timestamp if there is one,
                // and is removed. A copy of the new message is then queued, and the message itself
                // is broadcast at the end.
                for (int i = 0; i < channelQueues.get(channel).size(); i++) {
                    if (channelQueues.get(channel).get(i).getEvent() == mesg.getEvent()) {
                        EventSource toRemove = (EventSource) MesgUtils.copy(channelQueues.get(channel).get(i));
                        timestamp = mesg.getTimestamp();
                        toRemove.setEventType(EventType.STOP);
                        if (timestamp != null) {
                            toRemove.setTimestamp(timestamp);
                        }
                        broadcast(toRemove);
                        channelQueues.get(channel).remove(i);
                    }
                }
                // Queued as a copy because children may alter the instance that is broadcast
                // below.
                channelQueues.get(channel).add((EventSource) MesgUtils.copy(mesg));
                break;
            case 1:
            // Ordinals 1 and 8 drop matching entries without announcing them, then broadcast the
            // message.
            case 8:
                for (int i = 0; i < channelQueues.get(channel).size(); i++) {
                    if (channelQueues.get(channel).get(i).getEvent() == mesg.getEvent()) {
                        channelQueues.get(channel).remove(i);
                    }
                }
                break;
            case 4:
                // Entries for other events get STOP copies, entries for the same event are cleared
                // silently, and the message itself goes out as STOP.
                for (int i = 0; i < channelQueues.get(channel).size(); i++) {
                    if (channelQueues.get(channel).get(i).getEvent() != mesg.getEvent()) {
                        EventSource toRemove = (EventSource) MesgUtils.copy(channelQueues.get(channel).get(i));
                        timestamp = mesg.getTimestamp();
                        toRemove.setEventType(EventType.STOP);
                        if (timestamp != null) {
                            toRemove.setTimestamp(timestamp);
                        }
                        broadcast(toRemove);
                    }
                }
                channelQueues.get(channel).clear();
                mesg.setEventType(EventType.STOP);
                broadcast(mesg);
                // Returning here skips the final broadcast, which would otherwise send the message
                // twice.
                return;
            case 9:
                // Mirrors the ordinal-4 case, but uses STOP_DISABLE.
                for (int i = 0; i < channelQueues.get(channel).size(); i++) {
                    if (channelQueues.get(channel).get(i).getEvent() != mesg.getEvent()) {
                        EventSource toRemove = (EventSource) MesgUtils.copy(channelQueues.get(channel).get(i));
                        timestamp = mesg.getTimestamp();
                        toRemove.setEventType(EventType.STOP_DISABLE);
                        if (timestamp != null) {
                            toRemove.setTimestamp(timestamp);
                        }
                        broadcast(toRemove);
                    }
                }
                channelQueues.get(channel).clear();
                mesg.setEventType(EventType.STOP_DISABLE);
                broadcast(mesg);
                return;

        }
        broadcast(mesg);

    }

}
