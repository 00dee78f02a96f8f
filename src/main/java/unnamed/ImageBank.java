/*
 * Loads UI images by integer id on demand and caches them. The constructor fills a 48-slot path
 * table, and it swaps four entries for "ch" locale variants when GameConfig reports a restricted
 * region or sandbox. getImage creates an image from its path on the first request and keeps it.
 * unloadImage clears the cached copy, so the next getImage reads the resource again. Both arrays
 * share the same indices.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public class ImageBank extends ImageBundle {

    /**
     * Slots 0, 2 to 6, 8, 9, 11 and 12 are never assigned and stay null. getImage hands the path
     * straight to Image.createImage, so only the assigned ids should be requested.
     */
    private String[] imagePaths = new String[48];
    /**
     * A null entry means the image is not loaded yet, was cleared by unloadImage, or failed on its
     * last load.
     */
    private Image[] images = new Image[48];

    /**
     * The defaults are all written first. The region check must follow them because it works by
     * overwriting entries 14, 16, 17 and 22.
     */
    public ImageBank() {
        imagePaths[1] = "/com/alvazo/content/image/ui/star.png";
        imagePaths[7] = "/com/alvazo/content/image/ui/shining_star.png";
        imagePaths[10] = "/com/alvazo/content/image/ui/lifes.png";
        imagePaths[13] = "/com/alvazo/content/image/ui/speed_main.png";
        imagePaths[14] = "/com/alvazo/content/image/ui/bott_starline.png";
        imagePaths[15] = "/com/alvazo/content/image/ui/bott_line.png";
        imagePaths[16] = "/com/alvazo/content/image/ui/speed_meter.png";
        imagePaths[17] = "/com/alvazo/content/image/ui/speed_corner.png";
        imagePaths[18] = "/com/alvazo/content/image/ui/top_starline.png";
        imagePaths[19] = "/com/alvazo/content/image/ui/top_line.png";
        imagePaths[20] = "/com/alvazo/content/image/ui/clock_main.png";
        imagePaths[21] = "/com/alvazo/content/image/ui/score_meter_line.png";
        imagePaths[22] = "/com/alvazo/content/image/ui/clock_corner.png";
        imagePaths[23] = "/com/alvazo/content/image/ui/speed_numb_11x16.png";
        imagePaths[24] = "/com/alvazo/content/image/ui/clock_numb_10x12.png";
        imagePaths[25] = "/com/alvazo/content/image/ui/lifes_numb_12x10.png";
        imagePaths[26] = "/com/alvazo/content/image/ui/score_meter.png";
        imagePaths[27] = "/com/alvazo/content/image/ui/bgr.png";
        imagePaths[28] = "/com/alvazo/content/image/ui/dark_line.png";
        imagePaths[29] = "/com/alvazo/content/image/ui/pan_start.png";
        imagePaths[30] = "/com/alvazo/content/image/ui/pan_end.png";
        imagePaths[31] = "/com/alvazo/content/image/ui/pan_tile.png";
        imagePaths[35] = "/com/alvazo/content/image/ui/textzone.png";
        imagePaths[32] = "/com/alvazo/content/image/ui/monternet.png";
        imagePaths[33] = "/com/alvazo/content/image/ui/cota.png";
        imagePaths[34] = "/com/alvazo/content/image/ui/titlescreen.png";
        imagePaths[36] = "/com/alvazo/content/image/ui/pause_pan.png";
        imagePaths[37] = "/com/alvazo/content/image/ui/pause_star.png";
        imagePaths[38] = "/com/alvazo/content/image/ui/load_bar.png";
        imagePaths[39] = "/com/alvazo/content/image/ui/load_bar2.png";
        imagePaths[40] = "/com/alvazo/content/image/ui/level_num.png";
        imagePaths[41] = "/com/alvazo/content/image/ui/butt_back.png";
        imagePaths[42] = "/com/alvazo/content/image/ui/butt_select.png";
        imagePaths[43] = "/com/alvazo/content/image/ui/starline.png";
        imagePaths[44] = "/com/alvazo/content/image/ui/header.png";
        imagePaths[45] = "/com/alvazo/content/image/siemens.png";
        imagePaths[46] = "/com/alvazo/content/image/gwe_alvazo.png";
        imagePaths[47] = "/com/alvazo/content/image/ui/loading_tile.png";

        //use the "ch" locale variants of some images
        if (GameConfig.isRestrictedRegion() || GameConfig.isSandbox()) {
            imagePaths[14] = "/com/alvazo/content/locale/ch/image/ui/bott_starline.png";
            imagePaths[22] = "/com/alvazo/content/locale/ch/image/ui/clock_corner.png";
            imagePaths[17] = "/com/alvazo/content/locale/ch/image/ui/speed_corner.png";
            imagePaths[16] = "/com/alvazo/content/locale/ch/image/ui/speed_meter.png";
        }
    }

    /**
     * Valid ids are 0 to 47, and anything else throws ArrayIndexOutOfBoundsException. The path is
     * kept, so the image can be loaded again later.
     */
    public void unloadImage(int i) {
        images[i] = null;
    }

    /**
     * For example, the first getImage(27) reads bgr.png and stores it. Later calls return that
     * same Image until unloadImage(27) clears it.
     */
    public Image getImage(int i) {
        try {
            if (images[i] == null) {
                images[i] = Image.createImage(imagePaths[i]);
            }
            return images[i];
        } catch (IOException e) {
            // The failure is only printed. The slot stays null, so the next call for this id tries
            // the load again.
            e.printStackTrace();
        }
        // This is reached only after an IOException, so callers must allow for null.
        return null;
    }
}
