/*
 * Wraps thirty small deferred actions behind one no-argument Function0, and the byte tag
 * actionTask picks which one runs. The two captured values sit in target and info, and invoke
 * casts them to the types its branch expects, so a tag paired with the wrong objects fails with a
 * ClassCastException only when it is invoked. The branches build kotlinx.serialization enum
 * descriptors and a JSON alternative-name index, handle HTTP/2 streams and settings, walk layout
 * node chains, and forward UI events to handlers and view models. The settings branch (tag 9)
 * schedules another instance with tag 10, so one action can queue the next.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.inmobi.ads.InMobiBanner;
import com.inmobi.media.Gp;
import com.inmobi.media.Hp;
import com.inmobi.media.Nq;
import com.inmobi.media.Oq;
import com.ironsource.H;
import com.ironsource.T0;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonDecodingException;

public final class ActionTask implements Function0 {
    /**
     * Selects the branch in invoke; any value outside 0 to 28 falls to the last, default branch.
     */
    public final byte actionTask;
    /**
     * target and info hold the two values captured for the branch, and their types are fixed per
     * tag: for example a serializer and a serial name for tags 0 and 24, or a connection and a
     * stream for tag 8.
     */
    public final Object target;
    public final Object info;

    /**
     * Always selects tag 24, the branch that builds the enum descriptor through the descriptor
     * builder; here the name goes into info and the serializer into target.
     */
    public ActionTask(String str, EnumSerializerImpl serializer) {
        this.actionTask = 24;
        this.info = str;
        this.target = serializer;
    }

    /**
     * General form: obj becomes target, obj2 becomes info, and i picks the branch.
     */
    public ActionTask(Object obj, Object obj2, byte i) {
        this.actionTask = i;
        this.target = obj;
        this.info = obj2;
    }

    /**
     * Reads the three fields into locals once, runs the branch for the tag and returns its result;
     * action-style branches return Unit.INSTANCE, while builder branches return the object they
     * build.
     */
    @Override
    public final Object invoke() {
        byte actionTask = this.actionTask;
        Object target = this.target;
        Object info = this.info;
        switch (actionTask) {
            // Returns the serializer's overridden descriptor when one is set; otherwise builds an
            // enum descriptor sized to the enum constants and adds one element per constant name,
            // in array order, each with false as the second argument.
            case 0: {
                EnumSerializerImpl serializer = (EnumSerializerImpl) target;
                String serialName = (String) info;
                GeneratedDescriptorImpl descriptor = (EnumDescriptorImpl) serializer.overriddenDescriptor;
                if (descriptor == null) {
                    Enum[] values;
                    descriptor = new EnumDescriptorImpl(serialName, (values = (Enum[]) serializer.values).length);
                    for (Enum value : values) {
                        descriptor.addElement(value.name(), false);
                    }
                }
                return descriptor;
            }
            // Tags 1 to 3 store a computed value in the ResultHolder passed as target, so the
            // caller reads the result from the holder and not from the return value.
            case 1:
                ((ResultHolder) target).value = AppHelpers.resolve((ResolvableNode) info, ResolveStrategy.DEFAULT);
                return Unit.INSTANCE;
            case 2:
                ((ResultHolder) target).value = ((ResolvedNode) info).compute();
                return Unit.INSTANCE;
            case 3:
                ((ResultHolder) target).value = AppHelpers.resolve((ResolvableModifier) info, ResolveStrategy.DEFAULT);
                return Unit.INSTANCE;
            // Inserts the referenced content with its anchor and parameter through the composer,
            // passing true as the last flag.
            case 4: {
                Composer draw = (Composer) target;
                ContentReference node = (ContentReference) info;
                draw.insertContent(node.content, node.anchor, node.parameter, true);
                return Unit.INSTANCE;
            }
            // Tags 5, 7, 11 and 25 call static helpers of the bundled ad libraries and return
            // whatever those produce.
            case 5:
                return H.b((T0) target, (H) info);
            case 6: {
                NodeInvalidator finishedModifiersKt = (NodeInvalidator) target;
                LayoutModifierNode nextMeasurable = (LayoutModifierNode) info;
                finishedModifiersKt.invalidate(nextMeasurable);
                return Unit.INSTANCE;
            }
            case 7:
                return Hp.a((View) target, (Gp) info);
            // Tells the connection's listener about a new stream. If the listener throws
            // IOException, the failure is logged at info level under the OkHttp tag with the
            // connection name, and the stream is closed with PROTOCOL_ERROR; an IOException from
            // that close is dropped, so no IOException escapes this branch.
            case 8: {
                MultiplexedConnection webView = (MultiplexedConnection) target;
                MultiplexedStream updated = (MultiplexedStream) info;
                try {
                    // Lets the checked IOException be caught around calls that do not declare it.
                    if (false) {
                        throw (IOException) null;
                    }
                    webView.listener.onStream(updated);
                } catch (IOException e) {
                    LogPlatform platform = PlatformHolder.current;
                    LogPlatform logPlatform = PlatformHolder.current;
                    String message = "Http2Connection.Listener failure for " + webView.connectionName;
                    logPlatform.getClass();
                    Log.i("OkHttp", message, e);
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        updated.close(StreamErrorCode.PROTOCOL_ERROR, e);
                    } catch (IOException ex) {
                    }
                }
                return Unit.INSTANCE;
            }
            // Applies peer settings received on an HTTP/2 connection. It merges them over the
            // current peer settings, stores the merge, schedules the listener callback and writes
            // the acknowledgement, then resizes the send windows of open streams.
            case 9: {
                SettingsReader reader = (SettingsReader) target;
                ConnectionSettings settings = (ConnectionSettings) info;
                ResultHolder wp = new ResultHolder();
                MultiplexedConnection connection = (MultiplexedConnection) reader.connection;
                MultiplexedStream[] streams = null;
                long delta;
                // The writer lock is taken before the connection lock and held until the
                // acknowledgement is written, so other code that synchronizes on the writer can't
                // run between storing the new settings and acknowledging them.
                synchronized (connection.writer) {
                    synchronized (connection) {
                        ConnectionSettings previous = connection.peerSettings;
                        ConnectionSettings merged = new ConnectionSettings();
                        previous.getClass();
                        // Copies each of the 10 slots whose bit is set in the previous mask, and
                        // the next loop then overwrites every slot set in the incoming settings.
                        // Incoming values therefore win, and unset slots keep their old value.
                        // Example: previous sets slots 4 and 7 and incoming sets only slot 4, so
                        // the merge has the incoming slot 4 and the previous slot 7.
                        for (int i1 = 0; i1 < 10; i1++) {
                            if ((1 << i1 & previous.mask) != 0) {
                                merged.set(i1, previous.values[i1]);
                            }
                        }
                        for (int i1 = 0; i1 < 10; i1++) {
                            if ((1 << i1 & settings.mask) != 0) {
                                merged.set(i1, settings.values[i1]);
                            }
                        }
                        wp.value = merged;
                        // Widened to long before subtracting, so the difference can't overflow
                        // int. Example: a previous initial window of 65535 and a new one of 131070
                        // give a delta of 65535.
                        delta = (long) merged.initialWindowSize() - previous.initialWindowSize();
                        // Streams are copied to an array only when the window changed and some
                        // streams exist, so the later adjustment works on a snapshot outside the
                        // connection lock.
                        if (delta != 0L && !connection.streams.isEmpty()) {
                            streams = (MultiplexedStream[]) connection.streams.values().toArray(new MultiplexedStream[0]);
                        }
                        ConnectionSettings applied = (ConnectionSettings) wp.value;
                        applied.getClass();
                        connection.peerSettings = applied;
                        // Queues tag 10 with the same holder to run on the connection's task
                        // queue, so the listener receives the merged settings.
                        TaskScheduler.schedule(connection.taskQueue, connection.connectionName + " onSettings", new ActionTask(connection, wp, (byte) 10));
                    }
                    // A failed acknowledgement write closes the whole connection, with
                    // PROTOCOL_ERROR as both codes.
                    try {
                        connection.writer.applyAndAckSettings((ConnectionSettings) wp.value);
                    } catch (IOException e) {
                        StreamErrorCode code = StreamErrorCode.PROTOCOL_ERROR;
                        connection.close(code, code, e);
                    }
                }
                // Each stream's send window moves by delta under that stream's own lock, and only
                // a positive delta calls notifyAll. Example: a delta of -1000 subtracts 1000 and
                // wakes no waiting thread.
                if (streams != null) {
                    int length = streams.length;
                    for (int i = 0; i < length; i++) {
                        MultiplexedStream stream = streams[i];
                        synchronized (stream) {
                            stream.sendWindow += delta;
                            if (delta > 0L) {
                                stream.notifyAll();
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            // Delivers the merged settings that tag 9 stored in the holder to the connection
            // listener.
            case 10: {
                MultiplexedConnection updated = (MultiplexedConnection) target;
                ResultHolder holder = (ResultHolder) info;
                updated.listener.onSettings(updated, (ConnectionSettings) holder.value);
                return Unit.INSTANCE;
            }
            case 11:
                return InMobiBanner.a((InMobiBanner) target, (byte[]) info);
            // Checks the descriptor against the format, then builds an index that maps each
            // alternative JSON name to the index of the element that declares it. An element
            // counts only when it carries exactly one JsonNamesAnnotation; with none or several it
            // adds nothing.
            case 12: {
                SerialDescriptor serialDescriptor = (SerialDescriptor) target;
                JsonFormat info2 = (JsonFormat) info;
                Map map = new LinkedHashMap();
                JsonSettings names = info2.configuration;
                DescriptorChecks.checkDescriptor(info2, serialDescriptor);
                int i = serialDescriptor.getElementsCount();
                int i2 = i;
                for (int i3 = 0; i3 < i2; i3 = i3 + 1) {
                    Iterable annotations = (Iterable) serialDescriptor.getElementAnnotations(i3);
                    ArrayList list = new ArrayList();
                    for (Object p2 : annotations) {
                        if (p2 instanceof JsonNamesAnnotation) {
                            list.add(p2);
                        }
                    }
                    JsonNamesAnnotation jsonNames = (JsonNamesAnnotation) (list.size() == 1 ? list.get(0) : null);
                    if (jsonNames != null) {
                        String[] names2 = jsonNames.names();
                        if (names2 != null) {
                            String[] strArr = names2;
                            for (String str : strArr) {
                                String str2;
                                if (Comparisons.areEqual(serialDescriptor.getKind(), SerialKinds.ENUM)) {
                                    str2 = "enum value";
                                } else {
                                    str2 = "property";
                                }
                                // A name already in the map throws JsonDecodingException, whether
                                // it came from another element or is repeated on this one. The
                                // message names both elements and the descriptor, and says enum
                                // value or property by kind. Example: element 0 lists a and b and
                                // element 1 lists b; a and b map to 0, then b on element 1 throws.
                                if (map.containsKey(str)) {
                                    throw new JsonDecodingException(JsonErrors.message(new StringBuilder("The suggested name '").append(str).append("' for ").append(str2).append(' ').append(serialDescriptor.e(i3)).append(" is already one of the names for ").append(str2).append(' ').append(serialDescriptor.e(((Number) MapUtil.getValue(str, map)).intValue())).append(" in ").append(serialDescriptor).toString(), -1, null, null, null), (Throwable) null);
                                } else {
                                    map.put(str, Integer.valueOf(i3));
                                }
                            }
                        }
                    }
                }
                // An empty index returns the shared Alignment2.EMPTY instead of the new map.
                return map.isEmpty() ? Alignment2.EMPTY : map;
            }
            // Collects configuration into originalRef's holder by walking the node chain from tail
            // toward head through parent links and visiting only nodes with kind bit 8. The walk
            // is skipped entirely when the head's aggregate child kinds lack that bit.
            case 13: {
                LayoutTreeNode layoutNode = (LayoutTreeNode) target;
                ResultHolder originalRef = (ResultHolder) info;
                NodeChain chain = layoutNode.nodes;
                if ((((LayoutModifierNode) chain.head).aggregateChildKindSet & 8) != 0) {
                    for (LayoutModifierNode node = (TailNode) chain.tail; node != null; node = node.parent) {
                        if ((node.kindSet & 8) != 0) {
                            LayoutModifierNode node2 = node;
                            NodeStack content = null;
                            // Walks a node and its delegates depth-first: SemanticsProvider nodes
                            // apply themselves to the current config, and delegating nodes with
                            // the bit are expanded into their matching delegates.
                            while (node2 != null) {
                                if (node2 instanceof SemanticsProvider) {
                                    SemanticsProvider m = (SemanticsProvider) node2;
                                    // A clearing provider puts a fresh config into originalRef, and
                                    // this and later providers write to that new config.
                                    if (m.clearsDescendants()) {
                                        SemanticsConfig n = new SemanticsConfig();
                                        originalRef.value = n;
                                        n.clearingSemantics = true;
                                    }
                                    if (m.mergesDescendants()) {
                                        ((SemanticsConfig) originalRef.value).mergingEnabled = true;
                                    }
                                    m.applyTo((SemanticsReceiver) originalRef.value);
                                } else if ((node2.kindSet & 8) != 0 && node2 instanceof DelegatingNode) {
                                    LayoutModifierNode node3 = ((DelegatingNode) node2).delegate;
                                    int n2 = 0;
                                    // A single matching delegate replaces node2 directly, and the
                                    // loop goes on without touching the stack. On a second match
                                    // the stack is created with room for 16, and the first match
                                    // and every later one are pushed onto it.
                                    for (; node3 != null; node3 = node3.child) {
                                        if ((node3.kindSet & 8) != 0) {
                                            if (++n2 == 1) {
                                                node2 = node3;
                                            } else {
                                                if (content == null) {
                                                    content = new NodeStack(0, new LayoutModifierNode[16]);
                                                }
                                                if (node2 != null) {
                                                    content.add(node2);
                                                    node2 = null;
                                                }
                                                content.add(node3);
                                            }
                                        }
                                    }
                                    // With exactly one match, node2 already holds it, so the pop
                                    // is skipped.
                                    if (n2 == 1) {
                                        continue;
                                    }
                                }
                                // Takes the next pending node from the stack; the inner loop ends
                                // when this gives null.
                                node2 = MapUtils.pop(content);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            // Builds a presenter from the source's current layout state and the metrics currently
            // held in the dispatcher's config.
            case 14: {
                ValueSource source = (ValueSource) target;
                ScreenController dispatcher = (ScreenController) info;
                LayoutState state = (LayoutState) source.getValue();
                MutableValue backHandler = (MutableValue) dispatcher.config.metricsState;
                StateBinding owner = new StateBinding((Metrics) backHandler.getValue(), state);
                return new LayoutPresenter(dispatcher, state, owner);
            }
            // Wraps the spec and options in a layout, with Alignment2.EMPTY as its second
            // argument.
            case 15: {
                ContentSpec spec = (ContentSpec) target;
                ContentOptions options = (ContentOptions) info;
                return new ContentLayout(spec, Alignment2.EMPTY, options);
            }
            // Tags 16, 18, 19, 26, 28 and the default branch forward a value to a handler, view
            // model or function, wrapped in the event type that branch uses.
            case 16: {
                ActivityEventHandler handler = (ActivityEventHandler) target;
                Activity componentActivity = (Activity) info;
                handler.handleEvent(new ActivityEvent(componentActivity));
                return Unit.INSTANCE;
            }
            // Adds a HelpRoute to the action list first, and only then reports FeedbackSubmitted
            // to the view model.
            case 17: {
                ActionList connection = (ActionList) target;
                UpdateFeedbackViewModel context = (UpdateFeedbackViewModel) info;
                HelpRoute websiteFragment = new HelpRoute(0, 2);
                connection.items.add(websiteFragment);
                context.onAction(FeedbackSubmitted.INSTANCE);
                return Unit.INSTANCE;
            }
            case 18: {
                ContentFunction composable = (ContentFunction) target;
                SelectionEntry entry = (SelectionEntry) info;
                composable.invoke(new SelectionEvent(entry.value));
                return Unit.INSTANCE;
            }
            case 19: {
                MessageSearchViewModel viewModel = (MessageSearchViewModel) target;
                Context first = (Context) info;
                viewModel.onEvent(new ContextEvent(ArrayUtils.wrap(first)));
                return Unit.INSTANCE;
            }
            // Asks the sheet's confirmChange function whether moving to PartiallyExpanded is
            // allowed and, if so, launches the sheet task in the given scope. It returns TRUE
            // whether or not the change was allowed.
            case 20: {
                BottomSheetController controller = (BottomSheetController) target;
                CoroutineScope2 scope = (CoroutineScope2) info;
                if (((Boolean) ((ContentFunction) controller.settings.confirmChange).invoke(SheetPosition.PartiallyExpanded)).booleanValue()) {
                    ResultKt.launch(scope, null, null, new CoroutineTask(controller, null, (byte) 7), 3);
                }
                return Boolean.TRUE;
            }
            // Turns the toolbar offset into a fraction of the height offset limit, clamped to
            // 0..1. Example: a limit of -100 and an offset of -50 give (-50 + 100) / 100 = 0.5; an
            // offset of 0 gives 1, and an offset of -100 gives 0.
            case 21: {
                ToolbarState toolbarState = (ToolbarState) target;
                float toolbarHeightRange = ((ToolbarMetrics) info).heightOffsetLimit();
                return ConstraintUtils.coerceIn((toolbarState.offset.floatValue() - toolbarHeightRange) / (0.0f - toolbarHeightRange), 0.0f, 1.0f);
            }
            // Invokes block once for each item not yet in the cache, counted as the items size
            // minus the cache entries size. Example: 7 items and 4 cache entries run block 3
            // times, and a zero or negative difference never runs it.
            case 22: {
                PageTracker tracker = (PageTracker) target;
                Function0 block2 = (Function0) info;
                int j4 = tracker.items.size() - tracker.cache.entries.size();
                int i4 = j4;
                for (int i5 = 0; i5 < i4; i5 = i5 + 1) {
                    block2.invoke();
                }
                return Unit.INSTANCE;
            }
            // Runs the release action only if the resource's counter reads zero at this moment;
            // otherwise nothing happens.
            case 23: {
                RefCountedResource resource = (RefCountedResource) target;
                ReleaseAction task = (ReleaseAction) info;
                if (((AtomicCounter) resource.count).get() == 0) {
                    task.invoke();
                }
                return Unit.INSTANCE;
            }
            // Reached through the two-argument constructor. Builds an ENUM-kind descriptor under
            // the serial name with no type parameters and fills it through a DescriptorInitializer
            // bound to the serializer with tag 14.
            case 24: {
                String serialName = (String) info;
                EnumSerializerImpl serializer = (EnumSerializerImpl) target;
                return DescriptorBuilders.buildSerialDescriptor(serialName, StructureKinds.ENUM, new SerialDescriptor[0], new DescriptorInitializer(serializer, (byte) 14));
            }
            case 25:
                return Oq.a((View) target, (Nq) info);
            case 26: {
                ((ContentFunction) target).invoke((ReceiverScope) info);
                return Unit.INSTANCE;
            }
            // Resolves the preferences file for the name with the .preferences_pb suffix appended;
            // for example, settings becomes settings.preferences_pb.
            case 27: {
                Context context4 = (Context) target;
                PreferencesName prefsName = (PreferencesName) info;
                return Closeables.preferencesFile(context4, prefsName.name.concat(".preferences_pb"));
            }
            case 28: {
                PremiumBannerViewModel context5 = (PremiumBannerViewModel) target;
                PremiumBannerPrimaryAction premiumEvent = (PremiumBannerPrimaryAction) info;
                context5.onEvent(new PremiumPrimaryEvent(premiumEvent.payload));
                return Unit.INSTANCE;
            }
            // Handles tag 29 and any other unlisted tag: it sends the secondary action's payload
            // to the banner view model, as tag 28 does for the primary action.
            default: {
                PremiumBannerViewModel context6 = (PremiumBannerViewModel) target;
                PremiumBannerSecondaryAction cachedState = (PremiumBannerSecondaryAction) info;
                context6.onEvent(new PremiumSecondaryEvent(cachedState.payload));
                return Unit.INSTANCE;
            }
        }
    }
}
