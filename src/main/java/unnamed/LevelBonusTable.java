/*
 * Holds a fixed table of ten per-level bonus records, built once when the class initialises, and
 * answers lookups by level index. Each record's numbers come from MainCanvas by string keys made
 * of "Level", a level tag and a suffix. Integer values come from getLevelTimeLimit and float
 * values from getLevelBonus. Callers pass a level index, such as Leaderboard's level index in
 * FallBonusEvent, and nextLevel walks the table in order, wrapping back to the start.
 */
package unnamed;

public class LevelBonusTable
{
    private static final LevelBonusTable INSTANCE = new LevelBonusTable();
    /**
     * Assigned by the private constructor when INSTANCE is created. It must stay without an
     * initializer: static fields initialise in textual order, so an initializer here would run
     * after the constructor and overwrite the array.
     */
    private static Bonus[] levels;

    /**
     * Valid indices are 0 to 9. Any other index throws ArrayIndexOutOfBoundsException, and the
     * same holds for every lookup below.
     */
    public int getTitleId(int level)
    {
        return levels[level].titleId;
    }

    public int getDescriptionId(int level)
    {
        return levels[level].descriptionId;
    }

    /**
     * An integer read through getLevelTimeLimit with the "_time_limit" key.
     */
    public int getTimeLimit(int level)
    {
        return levels[level].timeLimit;
    }

    /**
     * A float read through getLevelBonus. The wheelie bonus and crash penalty are read the same
     * way.
     */
    public float getJumpBonus(int level)
    {
        return levels[level].jumpBonus;
    }

    public float getCrashPenalty(int level)
    {
        return levels[level].crashPenalty;
    }

    public float getWheelieBonus(int level)
    {
        return levels[level].wheelieBonus;
    }

    /**
     * Fall counts of 0 and 1 have their own fields. A count of 2, or any other value including
     * negatives, gets mainEventBonus2. Example: 5 falls returns mainEventBonus2.
     */
    public int getMainEventBonus(int level, int falls)
    {
        switch (falls) {
        case 0:
            return levels[level].mainEventBonus0;

        case 1:
            return levels[level].mainEventBonus1;

        case 2:
        default:
            return levels[level].mainEventBonus2;
        }
    }

    /**
     * In the table, entries at even indices are false and entries at odd indices are true,
     * matching the "_1" and "_2" level tags.
     */
    public boolean isBonusLevel(int level)
    {
        return levels[level].bonusLevel;
    }

    /**
     * Returns the next index and wraps from the last entry to the first: 3 gives 4 and 9 gives 0.
     * Any value past the end also returns 0, and a negative value returns that value plus one.
     */
    public int nextLevel(int level)
    {
        if (level >= levels.length - 1) {
            return 0;
        }

        return level + 1;
    }

    /**
     * Runs during class initialisation, so the first use of LevelBonusTable reads every value from
     * MainCanvas, which must be able to answer by then.
     */
    private LevelBonusTable()
    {
        MainCanvas tmp = MainCanvas.getInstance();
        tmp.getLevelBonus("Level1_1_jump_bonus");
        // Ten entries in the order 1_1, 1_2, 2_1 through 5_2. Each entry's titleId and
        // descriptionId are a consecutive pair following the previous entry's pair. Each entry is
        // an anonymous Bonus subclass whose instance initialiser fills the fields, and every
        // MainCanvas call runs here, once.
        levels = (new Bonus[] {
            new Bonus() {
                {
                    // Index 0, tag "1_1": not a bonus level.
                    bonusLevel = false;
                    titleId = 0x000022;
                    descriptionId = 0x000023;
                    timeLimit = MainCanvas.getInstance().getLevelTimeLimit("Level" + "1_1" + "_time_limit");
                    jumpBonus = MainCanvas.getInstance().getLevelBonus("Level" + "1_1" + "_jump_bonus");
                    wheelieBonus = MainCanvas.getInstance().getLevelBonus("Level" + "1_1" + "_wheelie_bonus");
                    crashPenalty = MainCanvas.getInstance().getLevelBonus("Level" + "1_1" + "_crash_penalty");
                    mainEventBonus0 = MainCanvas.getInstance().getLevelTimeLimit("Level" + "1_1" + "_main_event_bonus_after_0_falls");
                    mainEventBonus1 = MainCanvas.getInstance().getLevelTimeLimit("Level" + "1_1" + "_main_event_bonus_after_1_falls");
                    mainEventBonus2 = MainCanvas.getInstance().getLevelTimeLimit("Level" + "1_1" + "_main_event_bonus_after_2_falls");
                }
            },
            new Bonus() {
                {
                    // Index 1, tag "1_2": a bonus level, so FallBonusEvent picks its next state
                    // from the fall count.
                    bonusLevel = true;
                    titleId = 0x000024;
                    descriptionId = 0x000025;
                    timeLimit = MainCanvas.getInstance().getLevelTimeLimit("Level" + "1_2" + "_time_limit");
                    jumpBonus = MainCanvas.getInstance().getLevelBonus("Level" + "1_2" + "_jump_bonus");
                    wheelieBonus = MainCanvas.getInstance().getLevelBonus("Level" + "1_2" + "_wheelie_bonus");
                    crashPenalty = MainCanvas.getInstance().getLevelBonus("Level" + "1_2" + "_crash_penalty");
                    mainEventBonus0 = MainCanvas.getInstance().getLevelTimeLimit("Level" + "1_2" + "_main_event_bonus_after_0_falls");
                    mainEventBonus1 = MainCanvas.getInstance().getLevelTimeLimit("Level" + "1_2" + "_main_event_bonus_after_1_falls");
                    mainEventBonus2 = MainCanvas.getInstance().getLevelTimeLimit("Level" + "1_2" + "_main_event_bonus_after_2_falls");
                }
            },
            new Bonus() {
                {
                    // Index 2, tag "2_1": not a bonus level.
                    bonusLevel = false;
                    titleId = 0x000026;
                    descriptionId = 0x000027;
                    timeLimit = MainCanvas.getInstance().getLevelTimeLimit("Level" + "2_1" + "_time_limit");
                    jumpBonus = MainCanvas.getInstance().getLevelBonus("Level" + "2_1" + "_jump_bonus");
                    wheelieBonus = MainCanvas.getInstance().getLevelBonus("Level" + "2_1" + "_wheelie_bonus");
                    crashPenalty = MainCanvas.getInstance().getLevelBonus("Level" + "2_1" + "_crash_penalty");
                    mainEventBonus0 = MainCanvas.getInstance().getLevelTimeLimit("Level" + "2_1" + "_main_event_bonus_after_0_falls");
                    mainEventBonus1 = MainCanvas.getInstance().getLevelTimeLimit("Level" + "2_1" + "_main_event_bonus_after_1_falls");
                    mainEventBonus2 = MainCanvas.getInstance().getLevelTimeLimit("Level" + "2_1" + "_main_event_bonus_after_2_falls");
                }
            },
            new Bonus() {
                {
                    // Index 3, tag "2_2": a bonus level.
                    bonusLevel = true;
                    titleId = 0x000028;
                    descriptionId = 0x000029;
                    timeLimit = MainCanvas.getInstance().getLevelTimeLimit("Level" + "2_2" + "_time_limit");
                    jumpBonus = MainCanvas.getInstance().getLevelBonus("Level" + "2_2" + "_jump_bonus");
                    wheelieBonus = MainCanvas.getInstance().getLevelBonus("Level" + "2_2" + "_wheelie_bonus");
                    crashPenalty = MainCanvas.getInstance().getLevelBonus("Level" + "2_2" + "_crash_penalty");
                    mainEventBonus0 = MainCanvas.getInstance().getLevelTimeLimit("Level" + "2_2" + "_main_event_bonus_after_0_falls");
                    mainEventBonus1 = MainCanvas.getInstance().getLevelTimeLimit("Level" + "2_2" + "_main_event_bonus_after_1_falls");
                    mainEventBonus2 = MainCanvas.getInstance().getLevelTimeLimit("Level" + "2_2" + "_main_event_bonus_after_2_falls");
                }
            },
            new Bonus() {
                {
                    // Index 4, tag "3_1": not a bonus level.
                    bonusLevel = false;
                    titleId = 0x00002a;
                    descriptionId = 0x00002b;
                    timeLimit = MainCanvas.getInstance().getLevelTimeLimit("Level" + "3_1" + "_time_limit");
                    jumpBonus = MainCanvas.getInstance().getLevelBonus("Level" + "3_1" + "_jump_bonus");
                    wheelieBonus = MainCanvas.getInstance().getLevelBonus("Level" + "3_1" + "_wheelie_bonus");
                    crashPenalty = MainCanvas.getInstance().getLevelBonus("Level" + "3_1" + "_crash_penalty");
                    mainEventBonus0 = MainCanvas.getInstance().getLevelTimeLimit("Level" + "3_1" + "_main_event_bonus_after_0_falls");
                    mainEventBonus1 = MainCanvas.getInstance().getLevelTimeLimit("Level" + "3_1" + "_main_event_bonus_after_1_falls");
                    mainEventBonus2 = MainCanvas.getInstance().getLevelTimeLimit("Level" + "3_1" + "_main_event_bonus_after_2_falls");
                }
            },
            new Bonus() {
                {
                    // Index 5, tag "3_2": a bonus level.
                    bonusLevel = true;
                    titleId = 0x00002c;
                    descriptionId = 0x00002d;
                    timeLimit = MainCanvas.getInstance().getLevelTimeLimit("Level" + "3_2" + "_time_limit");
                    jumpBonus = MainCanvas.getInstance().getLevelBonus("Level" + "3_2" + "_jump_bonus");
                    wheelieBonus = MainCanvas.getInstance().getLevelBonus("Level" + "3_2" + "_wheelie_bonus");
                    crashPenalty = MainCanvas.getInstance().getLevelBonus("Level" + "3_2" + "_crash_penalty");
                    mainEventBonus0 = MainCanvas.getInstance().getLevelTimeLimit("Level" + "3_2" + "_main_event_bonus_after_0_falls");
                    mainEventBonus1 = MainCanvas.getInstance().getLevelTimeLimit("Level" + "3_2" + "_main_event_bonus_after_1_falls");
                    mainEventBonus2 = MainCanvas.getInstance().getLevelTimeLimit("Level" + "3_2" + "_main_event_bonus_after_2_falls");
                }
            },
            new Bonus() {
                {
                    // Index 6, tag "4_1": not a bonus level.
                    bonusLevel = false;
                    titleId = 0x00002e;
                    descriptionId = 0x00002f;
                    timeLimit = MainCanvas.getInstance().getLevelTimeLimit("Level" + "4_1" + "_time_limit");
                    jumpBonus = MainCanvas.getInstance().getLevelBonus("Level" + "4_1" + "_jump_bonus");
                    wheelieBonus = MainCanvas.getInstance().getLevelBonus("Level" + "4_1" + "_wheelie_bonus");
                    crashPenalty = MainCanvas.getInstance().getLevelBonus("Level" + "4_1" + "_crash_penalty");
                    mainEventBonus0 = MainCanvas.getInstance().getLevelTimeLimit("Level" + "4_1" + "_main_event_bonus_after_0_falls");
                    mainEventBonus1 = MainCanvas.getInstance().getLevelTimeLimit("Level" + "4_1" + "_main_event_bonus_after_1_falls");
                    mainEventBonus2 = MainCanvas.getInstance().getLevelTimeLimit("Level" + "4_1" + "_main_event_bonus_after_2_falls");
                }
            },
            new Bonus() {
                {
                    // Index 7, tag "4_2": a bonus level.
                    bonusLevel = true;
                    titleId = 0x000030;
                    descriptionId = 0x000031;
                    timeLimit = MainCanvas.getInstance().getLevelTimeLimit("Level" + "4_2" + "_time_limit");
                    jumpBonus = MainCanvas.getInstance().getLevelBonus("Level" + "4_2" + "_jump_bonus");
                    wheelieBonus = MainCanvas.getInstance().getLevelBonus("Level" + "4_2" + "_wheelie_bonus");
                    crashPenalty = MainCanvas.getInstance().getLevelBonus("Level" + "4_2" + "_crash_penalty");
                    mainEventBonus0 = MainCanvas.getInstance().getLevelTimeLimit("Level" + "4_2" + "_main_event_bonus_after_0_falls");
                    mainEventBonus1 = MainCanvas.getInstance().getLevelTimeLimit("Level" + "4_2" + "_main_event_bonus_after_1_falls");
                    mainEventBonus2 = MainCanvas.getInstance().getLevelTimeLimit("Level" + "4_2" + "_main_event_bonus_after_2_falls");
                }
            },
            new Bonus() {
                {
                    // Index 8, tag "5_1": not a bonus level.
                    bonusLevel = false;
                    titleId = 0x000032;
                    descriptionId = 0x000033;
                    timeLimit = MainCanvas.getInstance().getLevelTimeLimit("Level" + "5_1" + "_time_limit");
                    jumpBonus = MainCanvas.getInstance().getLevelBonus("Level" + "5_1" + "_jump_bonus");
                    wheelieBonus = MainCanvas.getInstance().getLevelBonus("Level" + "5_1" + "_wheelie_bonus");
                    crashPenalty = MainCanvas.getInstance().getLevelBonus("Level" + "5_1" + "_crash_penalty");
                    mainEventBonus0 = MainCanvas.getInstance().getLevelTimeLimit("Level" + "5_1" + "_main_event_bonus_after_0_falls");
                    mainEventBonus1 = MainCanvas.getInstance().getLevelTimeLimit("Level" + "5_1" + "_main_event_bonus_after_1_falls");
                    mainEventBonus2 = MainCanvas.getInstance().getLevelTimeLimit("Level" + "5_1" + "_main_event_bonus_after_2_falls");
                }
            },
            new Bonus() {
                {
                    // Index 9, tag "5_2": the last entry, so nextLevel(9) wraps to 0.
                    bonusLevel = true;
                    titleId = 0x000034;
                    descriptionId = 0x000035;
                    timeLimit = MainCanvas.getInstance().getLevelTimeLimit("Level" + "5_2" + "_time_limit");
                    jumpBonus = MainCanvas.getInstance().getLevelBonus("Level" + "5_2" + "_jump_bonus");
                    wheelieBonus = MainCanvas.getInstance().getLevelBonus("Level" + "5_2" + "_wheelie_bonus");
                    crashPenalty = MainCanvas.getInstance().getLevelBonus("Level" + "5_2" + "_crash_penalty");
                    mainEventBonus0 = MainCanvas.getInstance().getLevelTimeLimit("Level" + "5_2" + "_main_event_bonus_after_0_falls");
                    mainEventBonus1 = MainCanvas.getInstance().getLevelTimeLimit("Level" + "5_2" + "_main_event_bonus_after_1_falls");
                    mainEventBonus2 = MainCanvas.getInstance().getLevelTimeLimit("Level" + "5_2" + "_main_event_bonus_after_2_falls");
                }
            }
        });
    }

    /**
     * A plain record whose fields are filled by the anonymous subclasses in the constructor and
     * read directly by the getters.
     */
    private static class Bonus
    {
        public boolean bonusLevel;
        public int titleId;
        public int descriptionId;
        public float jumpBonus;
        public float crashPenalty;
        public float wheelieBonus;
        public int timeLimit;
        /**
         * mainEventBonus0 to mainEventBonus2 are chosen by getMainEventBonus according to the fall
         * count. They are read as integers through getLevelTimeLimit.
         */
        public int mainEventBonus0;
        public int mainEventBonus1;
        public int mainEventBonus2;

        private Bonus()
        {
        }
    }

    public static LevelBonusTable getInstance()
    {
        return INSTANCE;
    }
}
