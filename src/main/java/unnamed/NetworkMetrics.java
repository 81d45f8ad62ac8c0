/*
 * Collects live network statistics for display. The send and receive handlers log text entries
 * when the event log is on, append timestamps to per-key queues, bump running totals and telemetry
 * counters, and push the results into observable MutableState values. refreshStats runs after each
 * send or receive while statsEnabled is true: it prunes timestamps older than 15 minutes and
 * recomputes per-key and overall counts for the last second, ten seconds and minute. Toggles and
 * settings are exposed as DelegatingValueSource wrappers over their states. Packet and route
 * events reach the updates flow only while statsEnabled is true.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class NetworkMetrics {
    public static volatile NetworkMetrics instance;
    public static final NetworkMetricsHolder HOLDER = new NetworkMetricsHolder(21);
    /**
     * Every text-logging path (logEvent, onPacketReceived, logConnection, onPacketSent) checks
     * this before building or storing an entry. It starts false.
     */
    public final DelegatingValueSource eventLogEnabled;
    public final DelegatingValueSource visibilityToggle;
    public final DelegatingValueSource detailToggle;
    public final DelegatingValueSource routeToggle;
    public final DelegatingValueSource statusToggle;
    /**
     * statsEnabled starts false. It gates refreshStats, the overall sent and received timestamp
     * queues, and flow emissions. Per-key queues, per-key totals and telemetry totals are updated
     * regardless.
     */
    public final MutableState statsEnabled;
    /**
     * All three numeric settings start at 8.
     */
    public final DelegatingValueSource depthSetting;
    public final DelegatingValueSource widthSetting;
    public final DelegatingValueSource countSetting;
    /**
     * Replaced by a List copy of events after each logged entry. statusLog is handled the same way
     * with statuses. Both start as DefaultSettings.INSTANCE.
     */
    public final MutableState eventLog;
    public final MutableState statusLog;
    /**
     * The current TelemetrySnapshot. Each send and receive bumps its totals. refreshStats rebuilds
     * it with fresh window counts, keeping startedAt and the per-direction totals.
     */
    public final MutableState telemetry;
    /**
     * refreshStats trims this queue to 15 minutes and counts it for the overall packet rates.
     */
    public final ConcurrentLinkedQueue packetTimes;
    /**
     * Per-peer timestamp queues that refreshStats passes to countActive, which prunes them in
     * place.
     */
    public final LinkedHashMap connectionTimesByPeer;
    public final LinkedHashMap messageTimesByPeer;
    /**
     * Overall receive and send timestamps. They are added only while statsEnabled is true and
     * trimmed to 15 minutes in refreshStats.
     */
    public final ConcurrentLinkedQueue receivedTimes;
    public final ConcurrentLinkedQueue sentTimes;
    /**
     * Timestamp queues per key, created on first use by the send and receive handlers. countActive
     * drops old stamps and emptied keys from them; countLastMinute only reads them.
     */
    public final LinkedHashMap receivedTimesBySource;
    public final LinkedHashMap sentTimesByChannel;
    public final LinkedHashMap receivedTimesByPeer;
    public final LinkedHashMap sentTimesByTarget;
    /**
     * Published per-key results: the active* fields hold last-second counts from countActive, and
     * the minute* fields hold countLastMinute results. Each refreshStats replaces them all.
     */
    public final MutableState activeConnectionsByPeer;
    public final MutableState activeMessagesByPeer;
    public final MutableState activeReceivedBySource;
    public final MutableState activeSentByChannel;
    public final MutableState activeReceivedByPeer;
    public final MutableState activeSentByTarget;
    public final MutableState minuteReceivedBySource;
    public final MutableState minuteSentByChannel;
    public final MutableState minuteReceivedByPeer;
    public final MutableState minuteSentByTarget;
    /**
     * Running counts per key that nothing shown here resets. Every increment publishes
     * MapUtils.copyOf of the map into the matching State field below.
     */
    public final LinkedHashMap receivedTotalsBySource;
    public final LinkedHashMap sentTotalsByChannel;
    public final LinkedHashMap receivedTotalsByPeer;
    public final LinkedHashMap sentTotalsByTarget;
    public final MutableState receivedTotalsBySourceState;
    public final MutableState sentTotalsByChannelState;
    public final MutableState receivedTotalsByPeerState;
    public final MutableState sentTotalsByTargetState;
    /**
     * Bounded queues: logEvent keeps events at no more than 200 entries, and updateStatus keeps
     * statuses at no more than 100.
     */
    public final ConcurrentLinkedQueue events;
    public final ConcurrentLinkedQueue statuses;
    public final MutableSharedFlow updates;

    public NetworkMetrics() {
        // The text log starts off and the four display toggles start on.
        Boolean off = Boolean.FALSE;
        MutableState eventLogState = CoroutineUtils.mutableStateOf(off);
        this.eventLogEnabled = ByteUtils2.asSource(eventLogState);
        Boolean on = Boolean.TRUE;
        MutableState visibilityState = CoroutineUtils.mutableStateOf(on);
        this.visibilityToggle = ByteUtils2.asSource(visibilityState);
        MutableState detailState = CoroutineUtils.mutableStateOf(on);
        this.detailToggle = ByteUtils2.asSource(detailState);
        MutableState routeState = CoroutineUtils.mutableStateOf(on);
        this.routeToggle = ByteUtils2.asSource(routeState);
        MutableState statusState = CoroutineUtils.mutableStateOf(on);
        this.statusToggle = ByteUtils2.asSource(statusState);
        MutableState localFlagState = CoroutineUtils.mutableStateOf(off);
        MutableState spareFlagState = CoroutineUtils.mutableStateOf(off);
        this.statsEnabled = CoroutineUtils.mutableStateOf(off);
        Integer defaultLevel = 8;
        MutableState depthState = CoroutineUtils.mutableStateOf(defaultLevel);
        this.depthSetting = ByteUtils2.asSource(depthState);
        MutableState widthState = CoroutineUtils.mutableStateOf(defaultLevel);
        this.widthSetting = ByteUtils2.asSource(widthState);
        MutableState countState = CoroutineUtils.mutableStateOf(defaultLevel);
        this.countSetting = ByteUtils2.asSource(countState);
        // The states are written again with the same defaults. Any exception from these writes is
        // swallowed, so construction still completes.
        try {
            eventLogState.setValue(null, off);
            visibilityState.setValue(null, on);
            detailState.setValue(null, on);
            routeState.setValue(null, on);
            depthState.setValue(null, defaultLevel);
            widthState.setValue(null, defaultLevel);
            countState.setValue(null, defaultLevel);
            statusState.setValue(null, on);
            localFlagState.setValue(null, off);
            spareFlagState.setValue(null, off);
        } catch (Exception e) {
        }
        DefaultSettings defaultSettings = DefaultSettings.INSTANCE;
        this.eventLog = CoroutineUtils.mutableStateOf(defaultSettings);
        this.statusLog = CoroutineUtils.mutableStateOf(defaultSettings);
        CoroutineUtils.mutableStateOf(defaultSettings);
        // Telemetry starts with every count at zero and startedAt set to construction time, which
        // refreshStats carries forward.
        this.telemetry = CoroutineUtils.mutableStateOf(new TelemetrySnapshot(0L, 0, 0, 0, 0, new Date(), 0, 0, 0, 0, 0, 0, 0, 0, 0L, 0L));
        this.packetTimes = new ConcurrentLinkedQueue<>();
        this.connectionTimesByPeer = new LinkedHashMap<>();
        this.messageTimesByPeer = new LinkedHashMap<>();
        this.receivedTimes = new ConcurrentLinkedQueue<>();
        this.sentTimes = new ConcurrentLinkedQueue<>();
        this.receivedTimesBySource = new LinkedHashMap<>();
        this.sentTimesByChannel = new LinkedHashMap<>();
        this.receivedTimesByPeer = new LinkedHashMap<>();
        this.sentTimesByTarget = new LinkedHashMap<>();
        EmptyMapHolder emptyMap = EmptyMapHolder.INSTANCE;
        this.activeConnectionsByPeer = CoroutineUtils.mutableStateOf(emptyMap);
        this.activeMessagesByPeer = CoroutineUtils.mutableStateOf(emptyMap);
        this.activeReceivedBySource = CoroutineUtils.mutableStateOf(emptyMap);
        this.activeSentByChannel = CoroutineUtils.mutableStateOf(emptyMap);
        this.activeReceivedByPeer = CoroutineUtils.mutableStateOf(emptyMap);
        this.activeSentByTarget = CoroutineUtils.mutableStateOf(emptyMap);
        this.minuteReceivedBySource = CoroutineUtils.mutableStateOf(emptyMap);
        this.minuteSentByChannel = CoroutineUtils.mutableStateOf(emptyMap);
        this.minuteReceivedByPeer = CoroutineUtils.mutableStateOf(emptyMap);
        this.minuteSentByTarget = CoroutineUtils.mutableStateOf(emptyMap);
        this.receivedTotalsBySource = new LinkedHashMap<>();
        this.sentTotalsByChannel = new LinkedHashMap<>();
        this.receivedTotalsByPeer = new LinkedHashMap<>();
        this.sentTotalsByTarget = new LinkedHashMap<>();
        this.receivedTotalsBySourceState = CoroutineUtils.mutableStateOf(emptyMap);
        this.sentTotalsByChannelState = CoroutineUtils.mutableStateOf(emptyMap);
        this.receivedTotalsByPeerState = CoroutineUtils.mutableStateOf(emptyMap);
        this.sentTotalsByTargetState = CoroutineUtils.mutableStateOf(emptyMap);
        this.events = new ConcurrentLinkedQueue<>();
        this.statuses = new ConcurrentLinkedQueue<>();
        CoroutineUtils.mutableStateOf(emptyMap);
        CoroutineUtils.mutableStateOf(emptyMap);
        CoroutineUtils.mutableStateOf(500);
        CoroutineUtils.mutableStateOf(400);
        CoroutineUtils.mutableStateOf(1.0);
        // The updates flow is built with BufferOverflow.DROP_OLDEST, so a full buffer discards its
        // oldest events instead of rejecting new ones.
        this.updates = ChannelFactory.create(0, 64, BufferOverflow.DROP_OLDEST, 1);
    }

    // Drops timestamps older than 15 minutes (and keys left empty), then counts those from the last second.
    public static final LinkedHashMap countActive(long time, LinkedHashMap timesByKey) {
        LinkedHashMap result = new LinkedHashMap<>();
        Iterator iterator = timesByKey.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            ConcurrentLinkedQueue times = (ConcurrentLinkedQueue) entry.getValue();
            while (true) {
                Long oldest = (Long) times.peek();
                // Pruning only from the head relies on timestamps being offered in time order. It
                // stops at the first stamp no more than 900000 ms old.
                if (oldest == null || time - oldest <= 900000L) {
                    break;
                }
                times.poll();
            }
            int count = 0;
            if (!times.isEmpty()) {
                for (Long timestamp : (ConcurrentLinkedQueue<Long>) times) {
                    // A count that wraps below zero raises through ArrayUtils.throwOverflow. For
                    // example, at time 10000 the stamps 8500, 9200 and 9900 give count 2: 1500 ms
                    // is too old, while 800 and 100 fall within 1000.
                    if (time - timestamp <= 1000L && ++count < 0) {
                        ArrayUtils.throwOverflow();
                        throw null;
                    }
                }
            }
            // Keys whose queue emptied are removed from the map passed in, so this call changes
            // timesByKey itself.
            if (times.isEmpty()) {
                iterator.remove();
            }
            // Keys with no hits in the last second are left out of the result instead of being
            // mapped to 0.
            if (count > 0) {
                result.put(key, count);
            }
        }
        return result;
    }

    // Counts the timestamps of the last minute per key.
    public static final LinkedHashMap countLastMinute(long time, LinkedHashMap timesByKey) {
        LinkedHashMap result = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) timesByKey.entrySet()) {
            String key = (String) entry.getKey();
            ConcurrentLinkedQueue times = (ConcurrentLinkedQueue) entry.getValue();
            int count = 0;
            if (times == null || !times.isEmpty()) {
                for (Long timestamp : (ConcurrentLinkedQueue<Long>) times) {
                    // Nothing is pruned or removed here. For example, at time 120000 the stamps
                    // 50000 and 70000 give 1, since only 70000 lies within 60000 ms.
                    if (time - timestamp <= 60000L && ++count < 0) {
                        ArrayUtils.throwOverflow();
                        throw null;
                    }
                }
            }
            if (count > 0) {
                result.put(key, count);
            }
        }
        return result;
    }

    public final void logEvent(EventLogEntry entry) {
        if (!(Boolean) eventLogEnabled.source.getValue()) {
            return;
        }
        ConcurrentLinkedQueue queue = events;
        queue.offer(entry);
        // Oldest entries are dropped until no more than 200 remain. A List snapshot then replaces
        // eventLog's value.
        while (queue.size() > 200) {
            queue.poll();
        }
        List list = CollectionUtils.toList(queue);
        MutableState eventLog = this.eventLog;
        eventLog.setValue(null, list);
    }

    public final void updateStatus(PeerStatus status) {
        ConcurrentLinkedQueue queue = statuses;
        if (!queue.isEmpty()) {
            // replace any earlier entry for the same peer
            ArrayList matches = new ArrayList<>();
            // Matches are gathered first and removed afterwards, rather than removed while
            // iterating the queue.
            for (Object existing : queue) {
                if (((PeerStatus) existing).peerId.equals(status.peerId)) {
                    matches.add(existing);
                }
            }
            int size = matches.size();
            int index = 0;
            while (index < size) {
                Object match = matches.get(index);
                index++;
                queue.remove((PeerStatus) match);
            }
        }
        queue.offer(status);
        // The new status goes to the tail, so a peer updated often is trimmed later than stale
        // ones. Oldest entries are dropped beyond 100.
        while (queue.size() > 100) {
            queue.poll();
        }
        List list = CollectionUtils.toList(queue);
        MutableState statusLog = this.statusLog;
        statusLog.setValue(null, list);
    }

    public final void onPacketReceived(ProtocolPacket packet, String peer, String source, String label) {
        MessageTypes.nameOf(packet.type);
        byte innerType = packet.ttl;
        List hops = packet.route;
        String routeNote;
        // routeNote is built from the hop count only when the route is non-empty.
        if (hops != null && !hops.isEmpty()) {
            routeNote = ComposerUtils.concat("routed: ", hops.size(), " hops");
        } else {
            routeNote = null;
        }
        if ((Boolean) eventLogEnabled.source.getValue()) {
            // the descriptions built here are the logged entry's text
            String who = peer;
            if (!"unknown".equals("unknown")) {
                who = new StringBuilder("unknown").append(" (").append(peer).append(")").toString();
            }
            String note = "";
            if (routeNote != null) {
                note = " ".concat(routeNote);
            }
            logEvent(new EventLogEntry(MessageTypes.nameOf(packet.type) + " from " + who + " ttl " + innerType + note));
        }
        // PacketEvent carries only the peer, and the fence publishes it before it may be emitted.
        PacketEvent packetEvent = new PacketEvent();
        packetEvent.peer = peer;
        VarHandle.storeStoreFence();
        MutableState statsEnabled = this.statsEnabled;
        boolean tracking = (Boolean) statsEnabled.getValue();
        MutableSharedFlow updates = this.updates;
        // tryEmit never suspends, so this handler does not wait on slow collectors of updates.
        if (tracking) {
            updates.tryEmit(packetEvent);
        }
        // The path lists the sender, then each hop, then the recipient when present, all as hex.
        // For example, two hops plus a recipient give four entries.
        if (hops != null && !hops.isEmpty()) {
            ArrayList path = new ArrayList<>();
            path.add(EventLogEntry.toHex(packet.senderId));
            Iterator iterator = hops.iterator();
            while (iterator.hasNext()) {
                path.add(EventLogEntry.toHex((byte[]) iterator.next()));
            }
            byte[] recipientId = packet.recipientId;
            if (recipientId != null) {
                path.add(EventLogEntry.toHex(recipientId));
            }
            RouteEvent routeEvent = new RouteEvent();
            routeEvent.path = path;
            VarHandle.storeStoreFence();
            if ((Boolean) statsEnabled.getValue()) {
                updates.tryEmit(routeEvent);
            }
        }
        // One timestamp is shared by every queue updated for this packet.
        long currentTimeMillis = System.currentTimeMillis();
        boolean trackingNow = (Boolean) statsEnabled.getValue();
        // trackingNow decides both whether the overall receivedTimes queue grows and whether
        // refreshStats runs at the end.
        if (trackingNow) {
            this.receivedTimes.offer(currentTimeMillis);
        }
        // Per-source counts are skipped for a null source, but the peer is always recorded.
        if (source != null) {
            LinkedHashMap bySource = this.receivedTimesBySource;
            Object times = bySource.get(source);
            if (times == null) {
                times = new ConcurrentLinkedQueue<>();
                bySource.put(source, times);
            }
            ((ConcurrentLinkedQueue) times).offer(currentTimeMillis);
            LinkedHashMap totals = receivedTotalsBySource;
            Long total = (Long) totals.get(source);
            // A new key counts from 0, so the first packet from a source stores 1 and the next
            // stores 2.
            totals.put(source, (total != null ? total.longValue() : 0L) + 1L);
            Map snapshot = MapUtils.copyOf(totals);
            MutableState totalsState = receivedTotalsBySourceState;
            totalsState.setValue(null, snapshot);
        }
        LinkedHashMap byPeer = this.receivedTimesByPeer;
        Object times = byPeer.get(peer);
        if (times == null) {
            times = new ConcurrentLinkedQueue<>();
            byPeer.put(peer, times);
        }
        ((ConcurrentLinkedQueue) times).offer(currentTimeMillis);
        LinkedHashMap totals = receivedTotalsByPeer;
        Long total = (Long) totals.get(peer);
        totals.put(peer, (total != null ? total.longValue() : 0L) + 1L);
        Map snapshot = MapUtils.copyOf(totals);
        MutableState totalsState = receivedTotalsByPeerState;
        totalsState.setValue(null, snapshot);
        MutableState telemetry = this.telemetry;
        TelemetrySnapshot value = (TelemetrySnapshot) telemetry.getValue();
        long receivedTotal = value.receivedTotal + 1L;
        // TelemetrySnapshot.copy receives the bumped total and receivedTotal. Received packets
        // count here even when statsEnabled is false.
        telemetry.setValue(null, TelemetrySnapshot.copy(value, value.total + 1L, receivedTotal, 0L, 49150));
        // refreshStats checks statsEnabled itself, so this guard only saves the call.
        if (trackingNow) {
            refreshStats();
        }
    }

    public final void logConnection(String peer, String name, String status, String via) {
        if ((Boolean) eventLogEnabled.source.getValue()) {
            // the descriptions built here are the logged entry's text
            String who = peer;
            // A null or blank name leaves just the peer. For example, name "A", peer "p1", status
            // "connected" and via "relay" log "connected: A (p1) via relay".
            if (name != null && !StringUtils.isBlank(name)) {
                who = new StringBuilder(name).append(" (").append(peer).append(")").toString();
            }
            String route = "";
            if (via != null && !StringUtils.isBlank(via)) {
                route = " via ".concat(via);
            }
            logEvent(new EventLogEntry(status + ": " + who + route));
        }
    }

    public final void onPacketSent(String messageId, String targetPeer, String channel, String fallbackTarget, byte type, String detail) {
        if ((Boolean) eventLogEnabled.source.getValue()) {
            String note = "";
            if (detail != null) {
                note = " ".concat(detail);
            }
            // targetPeer takes precedence over fallbackTarget, both in this text and below as the
            // per-target key.
            logEvent(new EventLogEntry(MessageTypes.nameOf(type) + " to " + (targetPeer != null ? targetPeer : fallbackTarget) + note));
        }
        long currentTimeMillis = System.currentTimeMillis();
        boolean tracking = (Boolean) statsEnabled.getValue();
        if (tracking) {
            sentTimes.offer(currentTimeMillis);
        }
        // Channel timestamps and totals are recorded on every send, whatever the tracking state.
        LinkedHashMap byChannel = this.sentTimesByChannel;
        Object times = byChannel.get(channel);
        if (times == null) {
            times = new ConcurrentLinkedQueue<>();
            byChannel.put(channel, times);
        }
        ((ConcurrentLinkedQueue) times).offer(currentTimeMillis);
        LinkedHashMap totals = sentTotalsByChannel;
        Long total = (Long) totals.get(channel);
        totals.put(channel, (total != null ? total.longValue() : 0L) + 1L);
        Map snapshot = MapUtils.copyOf(totals);
        MutableState totalsState = sentTotalsByChannelState;
        totalsState.setValue(null, snapshot);
        String target;
        if (targetPeer == null) {
            target = fallbackTarget;
        } else {
            target = targetPeer;
        }
        // Per-target counts are skipped only when both targetPeer and fallbackTarget are null.
        if (target != null) {
            LinkedHashMap byTarget = this.sentTimesByTarget;
            Object targetTimes = byTarget.get(target);
            if (targetTimes == null) {
                targetTimes = new ConcurrentLinkedQueue<>();
                byTarget.put(target, targetTimes);
            }
            ((ConcurrentLinkedQueue) targetTimes).offer(currentTimeMillis);
            LinkedHashMap targetTotals = sentTotalsByTarget;
            Long targetTotal = (Long) targetTotals.get(target);
            targetTotals.put(target, (targetTotal != null ? targetTotal.longValue() : 0L) + 1L);
            Map targetSnapshot = MapUtils.copyOf(targetTotals);
            MutableState targetTotalsState = sentTotalsByTargetState;
            targetTotalsState.setValue(null, targetSnapshot);
        }
        MutableState telemetry = this.telemetry;
        TelemetrySnapshot value = (TelemetrySnapshot) telemetry.getValue();
        long sentTotal = value.sentTotal + 1L;
        // A sent packet bumps total and sentTotal, just as a received one bumps receivedTotal.
        telemetry.setValue(null, TelemetrySnapshot.copy(value, value.total + 1L, 0L, sentTotal, 32766));
        if (tracking) {
            refreshStats();
        }
    }

    public final void refreshStats() {
        if (!(Boolean) statsEnabled.getValue()) {
            return;
        }
        // A single now value is used for every window, so all the counts below agree with each
        // other.
        long now = System.currentTimeMillis();
        ConcurrentLinkedQueue packetTimes = this.packetTimes;
        // drop packet timestamps older than 15 minutes
        while (true) {
            Long oldest = (Long) packetTimes.peek();
            if (oldest == null || now - oldest <= 900000L) {
                break;
            }
            packetTimes.poll();
        }
        LinkedHashMap activeConnections = countActive(now, connectionTimesByPeer);
        LinkedHashMap activeMessages = countActive(now, this.messageTimesByPeer);
        activeConnectionsByPeer.setValue(null, activeConnections);
        activeMessagesByPeer.setValue(null, activeMessages);
        LinkedHashMap bySource = this.receivedTimesBySource;
        LinkedHashMap activeBySource = countActive(now, bySource);
        activeReceivedBySource.setValue(null, activeBySource);
        LinkedHashMap byChannel = this.sentTimesByChannel;
        LinkedHashMap activeByChannel = countActive(now, byChannel);
        activeSentByChannel.setValue(null, activeByChannel);
        LinkedHashMap byPeer = this.receivedTimesByPeer;
        LinkedHashMap activeByPeer = countActive(now, byPeer);
        activeReceivedByPeer.setValue(null, activeByPeer);
        LinkedHashMap byTarget = this.sentTimesByTarget;
        LinkedHashMap activeByTarget = countActive(now, byTarget);
        activeSentByTarget.setValue(null, activeByTarget);
        // These calls run after countActive on the same maps, so the queues are already trimmed to
        // 15 minutes and emptied keys are gone.
        LinkedHashMap minuteBySource = countLastMinute(now, bySource);
        minuteReceivedBySource.setValue(null, minuteBySource);
        LinkedHashMap minuteByChannel = countLastMinute(now, byChannel);
        minuteSentByChannel.setValue(null, minuteByChannel);
        LinkedHashMap minuteByPeer = countLastMinute(now, byPeer);
        minuteReceivedByPeer.setValue(null, minuteByPeer);
        LinkedHashMap minuteByTarget = countLastMinute(now, byTarget);
        minuteSentByTarget.setValue(null, minuteByTarget);
        // The overall windows of 1 s, 10 s and 60 s include their boundary, so a stamp exactly
        // 1000 ms old still counts for the last second.
        int packetsLastSecond = 0;
        if (!packetTimes.isEmpty()) {
            for (Long timestamp : (ConcurrentLinkedQueue<Long>) packetTimes) {
                if (now - timestamp <= 1000L && ++packetsLastSecond < 0) {
                    ArrayUtils.throwOverflow();
                    throw null;
                }
            }
        }
        int packetsLast10Seconds = 0;
        if (!packetTimes.isEmpty()) {
            for (Long timestamp : (ConcurrentLinkedQueue<Long>) packetTimes) {
                if (now - timestamp <= 10000L && ++packetsLast10Seconds < 0) {
                    ArrayUtils.throwOverflow();
                    throw null;
                }
            }
        }
        int packetsLastMinute = 0;
        if (!packetTimes.isEmpty()) {
            for (Long timestamp : (ConcurrentLinkedQueue<Long>) packetTimes) {
                if (now - timestamp <= 60000L && ++packetsLastMinute < 0) {
                    ArrayUtils.throwOverflow();
                    throw null;
                }
            }
        }
        // After the pruning above, the size equals the number of packets in the last 15 minutes.
        int packetsInWindow = packetTimes.size();
        // The three windows fit inside 15 minutes, so counting these queues before the removeIf
        // below gives the same result as counting after it.
        ConcurrentLinkedQueue receivedTimes = this.receivedTimes;
        int receivedLastSecond = 0;
        if (!receivedTimes.isEmpty()) {
            for (Long timestamp : (ConcurrentLinkedQueue<Long>) receivedTimes) {
                if (now - timestamp <= 1000L && ++receivedLastSecond < 0) {
                    ArrayUtils.throwOverflow();
                    throw null;
                }
            }
        }
        ConcurrentLinkedQueue sentTimes = this.sentTimes;
        int sentLastSecond = 0;
        if (!sentTimes.isEmpty()) {
            for (Long timestamp : (ConcurrentLinkedQueue<Long>) sentTimes) {
                if (now - timestamp <= 1000L && ++sentLastSecond < 0) {
                    ArrayUtils.throwOverflow();
                    throw null;
                }
            }
        }
        int receivedLast10Seconds = 0;
        if (!receivedTimes.isEmpty()) {
            for (Long timestamp : (ConcurrentLinkedQueue<Long>) receivedTimes) {
                if (now - timestamp <= 10000L && ++receivedLast10Seconds < 0) {
                    ArrayUtils.throwOverflow();
                    throw null;
                }
            }
        }
        int sentLast10Seconds = 0;
        if (!sentTimes.isEmpty()) {
            for (Long timestamp : (ConcurrentLinkedQueue<Long>) sentTimes) {
                if (now - timestamp <= 10000L && ++sentLast10Seconds < 0) {
                    ArrayUtils.throwOverflow();
                    throw null;
                }
            }
        }
        int receivedLastMinute = 0;
        if (!receivedTimes.isEmpty()) {
            for (Long timestamp : (ConcurrentLinkedQueue<Long>) receivedTimes) {
                if (now - timestamp <= 60000L && ++receivedLastMinute < 0) {
                    ArrayUtils.throwOverflow();
                    throw null;
                }
            }
        }
        int sentLastMinute = 0;
        if (!sentTimes.isEmpty()) {
            for (Long timestamp : (ConcurrentLinkedQueue<Long>) sentTimes) {
                if (now - timestamp <= 60000L && ++sentLastMinute < 0) {
                    ArrayUtils.throwOverflow();
                    throw null;
                }
            }
        }
        // Like packetTimes, both queues keep only the last 15 minutes.
        receivedTimes.removeIf(timestamp -> now - (Long) timestamp > 900000L);
        sentTimes.removeIf(timestamp -> now - (Long) timestamp > 900000L);
        int receivedInWindow = receivedTimes.size();
        int sentInWindow = sentTimes.size();
        MutableState telemetry = this.telemetry;
        long receivedTotal = ((TelemetrySnapshot) telemetry.getValue()).receivedTotal;
        long sentTotal = ((TelemetrySnapshot) telemetry.getValue()).sentTotal;
        // The snapshot is rebuilt from scratch: total becomes receivedTotal + sentTotal, so 40
        // received and 25 sent give 65, and startedAt is copied from the previous value.
        telemetry.setValue(null, new TelemetrySnapshot(receivedTotal + sentTotal, packetsLastSecond, packetsLast10Seconds, packetsLastMinute, packetsInWindow, ((TelemetrySnapshot) telemetry.getValue()).startedAt, receivedLastSecond, sentLastSecond, receivedLast10Seconds, sentLast10Seconds, receivedLastMinute, sentLastMinute, receivedInWindow, sentInWindow, receivedTotal, sentTotal));
    }

    // The settings ActionSuspendLambda collects: the three role toggles, then the connection limits
    // (overall, server, client) it combines.
    public final DelegatingValueSource getFirstFlow() { return visibilityToggle; }
    public final DelegatingValueSource getSecondFlow() { return detailToggle; }
    public final DelegatingValueSource getThirdFlow() { return routeToggle; }
    /**
     * The numeric settings, each starting at 8.
     */
    public final DelegatingValueSource getFourthFlow() { return depthSetting; }
    public final DelegatingValueSource getFifthFlow() { return widthSetting; }
    public final DelegatingValueSource getSixthFlow() { return countSetting; }
}
