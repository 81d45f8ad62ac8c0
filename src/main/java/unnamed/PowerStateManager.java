/*
 * Tracks battery level, charging, background state and whether direct peers exist, folds them
 * through ResultUtils.computeProfile into a PowerProfile, and publishes it in a state flow read
 * through profile. The volatile fields change independently, and the published profile follows
 * them only when updateProfile runs, as lifecycle events do. buildScanSettings reads only the
 * published profile, while describeStatus mixes it with the raw battery level.
 */
package unnamed;

import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.invoke.VarHandle;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PowerStateManager implements LifecycleEventListener {
   public static final SingletonLambda cache = new SingletonLambda(24);
   public static volatile PowerStateManager instance;
   public final CoroutineScope scope;
   public volatile int batteryLevel;
   public volatile boolean charging;
   public volatile boolean inBackground;
   public volatile boolean hasDirectPeers;
   public final MutableStateFlow profileState;
   public final DelegatingValueSource profile;

   public PowerStateManager(Context context) {
      Context applicationContext = context.getApplicationContext();
      CoroutineDispatcher dispatcher = Dispatchers.getDefault();
      // SupervisorJob keeps one failing child coroutine from cancelling the others in this
      // default-dispatcher scope.
      this.scope = Checks.newScope(ChannelFactory.combine(dispatcher, SupervisorKt.SupervisorJob(null)));
      // Starting values are 100% battery, not charging, in background and no direct peers; the
      // first profile is computed from them.
      this.batteryLevel = 100;
      this.inBackground = true;
      this.profileState = CoroutineUtils.newValueFlow(ResultUtils.computeProfile(this.batteryLevel, this.charging, this.inBackground, this.hasDirectPeers));
      this.profile = ByteUtils2.asSource(this.profileState);
      BatteryReceiver receiver = new BatteryReceiver(this);

      try {
         IntentFilter filter = new IntentFilter();
         filter.addAction("android.intent.action.BATTERY_CHANGED");
         filter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
         filter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
         applicationContext.registerReceiver(receiver, filter);
      } catch (Exception e) {
         Log.w("PowerManager", "Failed to register battery receiver: " + e.getMessage());
      }

      // Posting to the main looper runs the task later on the main thread, not inside the
      // constructor.
      Handler handler = new Handler(Looper.getMainLooper());
      DispatchRunnable task = new DispatchRunnable(9);
      task.payload = this;
      VarHandle.storeStoreFence();
      handler.post(task);
      Checks.launch(this.scope, null, null, new StateMachineLambda(this, null, 8), 3);
   }

   // Recomputes the profile and publishes it only when it differs from the current one.
   public final void updateProfile() {
      PowerProfile updated = ResultUtils.computeProfile(this.batteryLevel, this.charging, this.inBackground, this.hasDirectPeers);
      // Unchanged profiles are neither logged nor republished, so repeated events with equal
      // inputs leave the flow untouched.
      if (!Checks.areEqual(this.profileState.getValue(), updated)) {
         PowerMode mode = updated.mode;
         BatteryBand band = updated.batteryBand;
         boolean background = updated.inBackground;
         boolean directPeers = updated.hasDirectPeers;
         Log.i("PowerManager", "Profile changed: mode=" + mode + ", battery=" + band + ", background=" + background + ", directPeers=" + directPeers);
         MutableStateFlow state = this.profileState;
         state.setValue(updated);
      }

   }

   public final String describeStatus() {
      PowerProfile current = (PowerProfile)this.profile.source.getValue();
      String modeLine = "Current Mode: " + current.mode;
      BatteryBand band = current.batteryBand;
      // The percentage comes from the live field while the band comes from the published profile,
      // so they can differ until updateProfile runs.
      int level = this.batteryLevel;
      String batteryLine = "Battery Band: " + band + " (" + level + "%)";
      String chargingLine = "Is Charging: " + current.charging;
      String backgroundLine = "App In Background: " + current.inBackground;
      String peersLine = "Has Direct Peers: " + current.hasDirectPeers;
      ScanTiming timing = current.scanTiming;
      String scanLine = "BLE Scan: " + timing.onMillis + "ms ON / " + timing.offMillis + "ms OFF";
      return "=== Power Manager Status ===\n" + modeLine + "\n" + batteryLine + "\n" + chargingLine + "\n" + backgroundLine + "\n" + peersLine + "\n" + scanLine + "\nMax Connections: 8\n";
   }

   @Override
   public final void onLifecycleEvent(LifecycleSource source, LifecycleEvent event) {
      // Only two mapped events act, setting inBackground and recomputing the profile; other events
      // are ignored.
      switch(PowerStateManagerMappings.$SwitchMap$unnamed$LifecycleEvent[event.ordinal()]) {
      case 1:
         this.inBackground = false;
         this.updateProfile();
         break;
      case 2:
         this.inBackground = true;
         this.updateProfile();
      }

   }

   // Scan aggressiveness follows the ordinal of the current power mode.
   public final ScanSettings buildScanSettings() {
      PowerProfile current = (PowerProfile)this.profile.source.getValue();
      // Callback type 1 reports every matching advertisement.
      ScanSettings.Builder builder = (new ScanSettings.Builder()).setCallbackType(1);
      int ordinal = current.mode.ordinal();
      // Ordinal 0 gets low-latency scanning, aggressive matching and the most matches; ordinal 1
      // balanced scanning, aggressive matching and one match; ordinals 2 and 3 low-power scanning,
      // sticky matching and one match; any other ordinal ends in Errors.unreachable.
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal != 2 && ordinal != 3) {
               Errors.unreachable();
               return null;
            }
            builder.setScanMode(0).setMatchMode(2).setNumOfMatches(1);
         } else {
            builder.setScanMode(1).setMatchMode(1).setNumOfMatches(1);
         }
      } else {
         builder.setScanMode(2).setMatchMode(1).setNumOfMatches(3);
      }

      // A report delay of 0 delivers each result at once rather than batching.
      ScanSettings settings = builder.setReportDelay(0L).build();
      return settings;
   }
}
