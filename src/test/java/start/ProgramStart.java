package start;

import static org.junit.Assert.*;

import android.app.NotificationManager;
import android.content.Context;
import com.bitchat.watch.MainActivity;
import com.bitchat.watch.service.WearMeshForegroundService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/**
 * The program's start under Robolectric as the Android host: the host creates the mesh service and
 * the activity, as a watch would, and this prints what each holds and shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStart {
    @Test
    public void start() {
        ServiceController<WearMeshForegroundService> service = Robolectric.buildService(WearMeshForegroundService.class).create().startCommand(0, 1);
        WearMeshForegroundService mesh = service.get();
        assertEquals(WearMeshForegroundService.FOREGROUND_ID, Shadows.shadowOf(mesh).getLastForegroundNotificationId());
        System.out.println("[start] service in the foreground, notification " + WearMeshForegroundService.FOREGROUND_ID);
        System.out.println("[start] mesh peer id " + mesh.mesh.peerId + ", nickname " + mesh.mesh.nickname);

        ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).setup();
        assertNotNull(activity.get().getWindow());
        System.out.println("[start] activity shown: " + activity.get().getClass().getSimpleName());

        activity.pause().stop().destroy();
        service.destroy();
        System.out.println("[start] stopped");
    }
}
