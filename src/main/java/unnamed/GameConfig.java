/*
 * Holds one shared configuration object carrying the image and string bundles, plus static checks
 * that decide edition behaviour from the Region and Distributor values MainCanvas returns and from
 * the locale. Region checks combine that Region value with the locale. The locale comes from the
 * MIDlet's Locale app property, or from the platform's microedition.locale when that property is
 * absent. load must run before showsSplashScreens is read, because the flag is computed once and
 * cached rather than worked out on each call.
 */
package unnamed;

import com.alvazo.evelknievel3d.GameMIDlet;

import javax.microedition.midlet.MIDlet;

public class GameConfig
{
    static private GameConfig instance = new GameConfig();

    public ImageBundle imageBundle;
    public StringBundle stringBundle;
    /**
     * Stays false until load runs, since a static boolean starts false.
     */
    static private boolean splashScreens;

    // Singleton

    static public GameConfig getInstance() { return instance; }

    // Accessors

    public ImageBundle getImageBundle() { return imageBundle; }
    public void setImageBundle(ImageBundle imageBundle) { this.imageBundle = imageBundle; }

    public StringBundle getStringBundle() { return stringBundle; }
    public void setStringBundle(StringBundle stringBundle) { this.stringBundle = stringBundle; }

    // Reads the edition once; the splash screens belong to the China edition, like its images
    static public void load()
    {
        // Cached here, so a later change in region or locale is not seen by showsSplashScreens.
        splashScreens = isRestrictedRegion() || isSandbox();
    }

    static public boolean showsSplashScreens()
    {
        return splashScreens;
    }

    // True unless running in a sandbox or in a restricted region
    static public boolean isAllowed()
    {
        return !isSandbox() && !isRestrictedRegion();
    }

    static public boolean isPartnerDistributor()
    {
        String distribute = MainCanvas.getInstance().getContentPath("Distributor");
        // Exact, case-sensitive match; a missing Distributor value counts as no partner.
        return distribute != null && distribute.compareTo("kongzhong") == 0;
    }

    static public boolean isSandbox()
    {
        return false;
    }

    static public boolean isRestrictedRegion()
    {
        String region = MainCanvas.getInstance().getContentPath("Region");
        if(region == null)
            return false;
        // Region "prc" accepts both zh-CN and zh-HK, while "asia" accepts only zh-CN, so "asia"
        // with zh-HK gives false.
        if(region.compareTo("prc") == 0)
            return isChineseSimplified() || isChineseTraditional();
        if(region.compareTo("asia") == 0)
            return isChineseSimplified();
        return false;
    }

    static private String getLocale()
    {
        // The app property wins over the platform property whenever both are set.
        String locale = ((MIDlet)GameMIDlet.getInstance()).getAppProperty("Locale");
        if(locale == null)
            locale = System.getProperty("microedition.locale");
        return locale;
    }

    static private boolean isChineseSimplified()
    {
        // Whole-string, case-sensitive match, so "zh_CN" or "zh-cn" does not count.
        return getLocale().compareTo("zh-CN") == 0;
    }

    static private boolean isChineseTraditional()
    {
        return getLocale().compareTo("zh-HK") == 0;
    }
}
