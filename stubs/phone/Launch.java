/*
 * The phone's part, Robolectric being the phone: gives the app this machine's disk and memory,
 * installs the browser stand-in, starts the manifest's launcher activity and prints its screen.
 */
package phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.management.OperatingSystemMXBean;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() throws Exception {
        File disk = new File("/");
        OperatingSystemMXBean os = (OperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
        Activity home = start(disk.getTotalSpace(), disk.getUsableSpace(), os.getTotalMemorySize(), os.getFreeMemorySize());
        System.out.println(String.join("\n", texts(home.getWindow().getDecorView())));
    }

    public static Activity start(long diskTotal, long diskFree, long ramTotal, long ramFree) throws Exception {
        int blocks = (int) (diskFree / ShadowStatFs.BLOCK_SIZE);
        // Free and available blocks get the same count here, whereas on a real filesystem the
        // available count, which Utils reads, can be lower by the blocks kept back from apps.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), (int) (diskTotal / ShadowStatFs.BLOCK_SIZE), blocks, blocks);
        Context context = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = ramTotal;
        memory.availMem = ramFree;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        Robolectric.setupContentProvider(BrowserStandIn.class, "browser");
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        if (view instanceof TextView)
            texts.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }
}
