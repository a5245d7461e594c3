/*
 * Runs one fixed action chosen by the kind byte given at construction, mostly a single static call
 * into a third-party library. Kinds 3 and 6 do nothing, kind 2 fans a task out to every registered
 * dispatcher, and any kind not listed takes the default branch.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.inmobi.media.Fm;
import com.inmobi.media.Lm;
import com.inmobi.media.X3;
import com.inmobi.media.Y5;
import com.tiktok.appevents.TTAppEventLogger;
import com.tiktok.appevents.TTCrashHandler;
import com.vungle.ads.internal.AnalyticsClient;

public final class TaskRunner implements Runnable {
    public final byte kind;

    public TaskRunner(byte kind) {
        this.kind = kind;
    }

    // Neither argument is used; this variant does nothing when run.
    public TaskRunner(MeshData mesh, int ignored) {
        this.kind = 6;
    }

    private final void initTask() {
    }

    private final void releaseTask() {
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Only reads the receiver's static field; the value is not used.
                int ignored = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            }
            case 1: {
                AnalyticsClient.a();
                return;
            }
            case 2: {
                SynchronizedList list = Dispatcher.MAIN;
                // The lock keeps the item array and count consistent while they are read.
                synchronized (list) {
                    Object[] items = list.items;
                    int count = list.count;
                    for (int i = 0; i < count; i++) {
                        Dispatcher dispatcher = (Dispatcher) items[i];
                        // Each dispatcher receives its own DispatchTask of kind 2 bound to itself.
                        dispatcher.post(new DispatchTask(dispatcher, (byte) 2));
                    }
                }
                return;
            }
            case 3: {
                return;
            }
            case 4: {
                Fm.b();
                return;
            }
            case 5: {
                Lm.d();
                return;
            }
            // Falls through into case 6, so kind 7 returns right after this call.
            case 7:
                TTAppEventLogger.d();
            case 6: {
                return;
            }
            case 8: {
                TTCrashHandler.initCrashReporter();
                return;
            }
            case 9: {
                TTCrashHandler.persistToFile();
                return;
            }
            case 10: {
                X3.a();
                return;
            }
            case 11: {
                Y5.H();
                return;
            }
            case 12: {
                Y5.F();
                return;
            }
            case 13: {
                Y5.N();
                return;
            }
            case 14: {
                Y5.J();
                return;
            }
            case 15: {
                Y5.P();
                return;
            }
            case 16: {
                Y5.L();
                return;
            }
            case 17: {
                com.mbridge.msdk.config.component.common.util.d.d();
                return;
            }
            case 18: {
                com.inmobi.media.hj.c();
                return;
            }
            // Reached for kind 19 and for any other unlisted value, including negative bytes.
            default: {
                com.inmobi.media.qk.b();
                return;
            }
        }
    }

    // None of the arguments is used; this variant does nothing when run.
    public TaskRunner(TaskOwner owner, TaskRequest request, TaskResponse response) {
        this.kind = 3;
    }
}
