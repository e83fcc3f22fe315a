package mitra.rri.com;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() {
        LogAndRegAct act = Robolectric.buildActivity(LogAndRegAct.class).setup().get();
        assertNotNull(act.findViewById(R.id.btnLogin));
    }
}
