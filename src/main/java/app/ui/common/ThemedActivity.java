/*
 * Sets the activity's theme from a stored integer setting right after the superclass onCreate
 * runs. Indices 0 to 11 choose light themes and 12 to 23 dark themes in the same color order, so a
 * dark index is its light counterpart plus 12.
 */
package app.ui.common;

import android.os.Bundle;

import com.bluetooth.share.app.R;
import com.file.fileshare.App;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base activity that applies the app-wide theme chosen by App.getSettings().currentTheme.
 */
public abstract class ThemedActivity extends AppCompatActivity {
    /**
     * Subclasses that override onCreate must call super to get the theme applied.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The setting is read on every onCreate, so a changed value reaches activities created
        // afterwards, recreated ones included; activities already running keep their theme.
        switch (App.getSettings().currentTheme) {
            // Color order in both halves: Purple, Maroon, Yellow, Blue, Grey, Orange, Green, Cyan,
            // Violet, Red, DarkBlue, Pink.
            case 0:
                setTheme(R.style.Theme_App_Light_Purple);
                return;
            case 1:
                setTheme(R.style.Theme_App_Light_Maroon);
                return;
            case 2:
                setTheme(R.style.Theme_App_Light_Yellow);
                return;
            case 3:
                setTheme(R.style.Theme_App_Light_Blue);
                return;
            case 4:
                setTheme(R.style.Theme_App_Light_Grey);
                return;
            case 5:
                setTheme(R.style.Theme_App_Light_Orange);
                return;
            case 6:
                setTheme(R.style.Theme_App_Light_Green);
                return;
            case 7:
                setTheme(R.style.Theme_App_Light_Cyan);
                return;
            case 8:
                setTheme(R.style.Theme_App_Light_Violet);
                return;
            case 9:
                setTheme(R.style.Theme_App_Light_Red);
                return;
            case 10:
                setTheme(R.style.Theme_App_Light_DarkBlue);
                return;
            case 11:
                setTheme(R.style.Theme_App_Light_Pink);
                return;
            case 12:
                setTheme(R.style.Theme_App_Dark_Purple);
                return;
            case 13:
                setTheme(R.style.Theme_App_Dark_Maroon);
                return;
            case 14:
                setTheme(R.style.Theme_App_Dark_Yellow);
                return;
            // Example: 15 minus 12 is 3, the index of Light_Blue, so 15 gives Dark_Blue.
            case 15:
                setTheme(R.style.Theme_App_Dark_Blue);
                return;
            case 16:
                setTheme(R.style.Theme_App_Dark_Grey);
                return;
            case 17:
                setTheme(R.style.Theme_App_Dark_Orange);
                return;
            case 18:
                setTheme(R.style.Theme_App_Dark_Green);
                return;
            case 19:
                setTheme(R.style.Theme_App_Dark_Cyan);
                return;
            case 20:
                setTheme(R.style.Theme_App_Dark_Violet);
                return;
            case 21:
                setTheme(R.style.Theme_App_Dark_Red);
                return;
            case 22:
                setTheme(R.style.Theme_App_Dark_DarkBlue);
                return;
            case 23:
                setTheme(R.style.Theme_App_Dark_Pink);
                return;
            // Any value outside 0 to 23, negative ones included, applies no theme here and leaves
            // whatever theme the activity already had.
            default:
                return;
        }
    }
}
