package constraints;

import static org.junit.Assert.assertEquals;

import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.utils.SerialExecutor;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import version.LibraryVersion;

@RunWith(RobolectricTestRunner.class)
public class ConstraintTrackerTest {
    private final List<String> events = new ArrayList<>();
    private final List<Runnable> mainThread = new ArrayList<>();

    private final TaskExecutor executor = new TaskExecutor() {
        @Override
        public void postToMainThread(Runnable runnable) {}

        @Override
        public Executor getMainThreadExecutor() {
            return mainThread::add;
        }

        @Override
        public void executeOnBackgroundThread(Runnable runnable) {}

        @Override
        public SerialExecutor getBackgroundExecutor() {
            return null;
        }
    };

    private final ConstraintTracker<String> tracker =
            new ConstraintTracker<String>(RuntimeEnvironment.getApplication(), executor) {
                @Override
                public String computeState() {
                    return "idle";
                }

                @Override
                public void startTracking() {
                    events.add("start");
                }

                @Override
                public void stopTracking() {
                    events.add("stop");
                }
            };

    private ConstraintListener<String> listener(String name) {
        return state -> events.add(name + "=" + state);
    }

    @Test
    public void listenersHearTheStateThroughTheExecutor() {
        ConstraintListener<String> first = listener("first");
        ConstraintListener<String> second = listener("second");
        tracker.addListener(first);
        tracker.addListener(second);
        assertEquals(List.of("start", "first=idle", "second=idle"), events);

        tracker.setState("charging");
        tracker.setState("charging");
        assertEquals(1, mainThread.size());
        mainThread.get(0).run();
        assertEquals(List.of("start", "first=idle", "second=idle", "first=charging", "second=charging"), events);

        tracker.removeListener(first);
        tracker.removeListener(second);
        assertEquals("stop", events.get(events.size() - 1));
        assertEquals(6, events.size());
    }

    @Test
    public void libraryVersionIsTheKotlinRuntimes() {
        assertEquals(kotlin.KotlinVersion.CURRENT.toString(), LibraryVersion.getVersion());
    }
}
