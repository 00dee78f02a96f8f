/*
 * Builds a fixed table of 62 user-interface strings when an instance is created and hands them out
 * by index. The constructor picks the text from flags on GameConfig. The escaped-text branch runs
 * first, and the English branch runs second and overwrites every slot it shares with it. A last
 * step may then replace only the about text in slot 13. The table is not rebuilt after
 * construction, so getString returns whatever the constructor left, or anything later written into
 * the public array.
 */
package unnamed;

public class LocaleStrings extends StringBundle {

	/**
	 * Holds one entry per message id (0 to 61); it is public, so any code holding the instance can
	 * replace entries, and getString reads the array's current contents rather than a copy.
	 */
	public String[] strings;
	/**
	 * Fills the table in three steps whose order matters: escaped text if isRestrictedRegion, then
	 * English if isAllowed, then a shortened slot 13 if the build is not a partner distributor. If
	 * both of the first two flags are false, slots 0 to 12 and 14 to 61 stay null; slot 13 is
	 * still set when the third condition holds.
	 */
	public LocaleStrings() {
		// The length of 62 must match the highest index written below (61) plus one; adding a
		// message means growing this size or the assignment throws ArrayIndexOutOfBoundsException
		// during construction.
		strings = new String[62];
		// Writes the same 62 slots as the English branch, so a given index selects the same slot
		// whichever branch ran. When isAllowed is also true, every slot set here is overwritten by
		// that later branch.
		if (GameConfig.getInstance().isRestrictedRegion()){
			strings[0] = "\u5f00\u59cb";
			strings[1] = "\u8bbe\u7f6e";
			// Slot 12 is the credits body and slot 13 the about body; both are single strings that
			// use \n for line breaks instead of separate entries.
			strings[2] = "\u5e2e\u52a9";
			// %version is a literal placeholder token kept in the text; nothing in this class
			// replaces it.
			strings[3] = "\u6700\u9ad8\u5206";
			strings[4] = "\u9000\u51fa";
			// Holds the %totalScore token verbatim; nothing in this class substitutes a number.
			strings[5] = "\u5f00\u59cb\u65b0\u6e38\u620f";
			strings[6] = "\u7ee7\u7eed\u6e38\u620f";
			// Slots 17 and 19 both carry %levelScore and %totalScore tokens, in that order, while
			// slot 18 has no tokens at all.
			strings[7] = "\u9009\u5173\u6e38\u620f";
			strings[8] = "\u97f3\u6548 <\u5f00>";
			strings[9] = "\u97f3\u6548 <\u5173>";
			strings[10] = "\u5236\u4f5c";
			strings[11] = "\u5173\u4e8e";
			strings[12] = "Northwind Studio\n\n\u7f16\u7a0b\u5458\nAlex Morrow\nBen Carter\n\n\u7f8e\u5de5\nChris Dale\nDan Ellis\n\n\u6d4b\u8bd5\nEvan Ford\n\n\u521b\u610f\nFrank Gale\n\n\u5236\u4f5c\nFrank Gale\nGreg Hale";
			strings[13] = "Evel Knievel Evel-ution\n\u7248\u672c %version \u00a9 2004 Bluefield Interactive \u4fdd\u7559\u6240\u6709\u6743\u5229\n" +
                                       "\n\u661f\u8fb0\u7f51-\u4e2d\u56fd\u624b\u673a\u5a31\u4e50\u7b2c\u4e00\u95e8\u6237\n" +
                                       "\u4e2d\u56fd\u5730\u533a\u72ec\u5bb6\u53d1\u884c\nwww.portal.example \n" +
                                       "\u5ba2\u670d\u7535\u8bdd\uff1a010-55501234\n" +
                                       "service@portal.example\n"+
                                       "\u5185\u5bb9\u63d0\u4f9b\uff1a\n"+
                                       "Redbrook Media";
			strings[14] = "\u60a8\u5df2\u5b8c\u6210\u6240\u6709\u98de\u8d8a\uff01\u60a8\u771f\u662f\u827a\u9ad8\u80c6\u5927\u3002" +
                                       "\u73b0\u5728\uff0c\u60a8\u53ef\u4ee5\u901a\u8fc7\u201c\u9009\u5173\u6e38\u620f\u201d\u73a9\u4efb\u610f\u7ea7\u522b\u7684\u6e38\u620f\u4e86\uff01";
			strings[15] = "\u6e38\u620f\u7ed3\u675f\n\n\u4f60\u7684\u603b\u5206\u4e3a\uff1a\n%totalScore";
			strings[16] = "\u5e2e\u52a9\uff1a" +
                                       "\n\u64cd\u7eb5\u5de6\u53f3\u65b9\u5411\u952e\u63a7\u5236\u9a7e\u9a76\u65b9\u5411\u3002" +
                                       "A\u952e\uff08\u53f3\u4e0a\uff09\u52a0\u901f\uff0cB\u952e\uff08\u53f3\u4e0b\uff09\u5239\u8f66\uff0c\u5f53\u5904\u5728\u7279\u6280\u72b6\u6001" +
                                       "\u65f6\uff0c\u64cd\u7eb5\u5de6\u53f3\u65b9\u5411\u952e\u4fdd\u6301\u5e73\u8861";
			strings[17] = "\u68d2\u6781\u4e86\uff01 " +
                                       "\n\u4e3b\u8981\u4efb\u52a1\u5df2\u5b8c\u6210\uff01" +
                                       "\n\u5956\u91d1\uff1a" +
                                       "\n%levelScore" +
                                       "\n\u79ef\u5206\uff1a" +
                                       "\n%totalScore";
			strings[18] = "\u60a8\u672a\u80fd\u5b8c\u6210\u4e3b\u8981\u4efb\u52a1\u3002" +
                                       "\u65e0\u5956\u52b1\u8fdb\u5165\u4e0b\u4e00\u7ea7\u522b\u3002";
			strings[19] = "\u60a8\u5c06\u8f6c\u5230\u4e3b\u8981\u4efb\u52a1\uff01" +
                                       "\n\n\u5956\u91d1\uff1a" +
                                       "\n%levelScore" +
                                       "\n\u79ef\u5206\uff1a" +
                                       "\n%totalScore";
			strings[20] = "\u63d0\u793a: \u4f7f\u7528\u89e6\u6478\u5c4f\u53ef\u4ee5\u6682\u505c\u6e38\u620f\u3002 ";
			strings[21] = "\u63d0\u793a\uff1a\u6309\u5411\u4e0a\u6309\u94ae\u53ef\u4ee5\u52a0\u901f\u3002 " +
                                       "\u6309\u5411\u4e0b\u6309\u94ae\u53ef\u4ee5\u5239\u8f66\u3002";
			strings[22] = "\u63d0\u793a\uff1a\u8bf7\u4f7f\u7528\u5de6\u53f3\u65b9\u5411\u952e\u4fdd\u6301\u8f66\u4f53\u5e73\u8861";
			// Slots 54 to 57 are the four help-menu labels, and slots 58 to 60 are the long help
			// pages that follow them.
			strings[23] = "\u5f00\u59cb\uff01";
			strings[24] = "\u8fd8\u6709\u4e24\u6b21\u673a\u4f1a\uff01";
			strings[25] = "\u8fd8\u6709\u4e00\u6b21\u673a\u4f1a\uff01";
			strings[26] = "\u65f6\u95f4\u5df2\u5230\uff01";
			strings[27] = "\u68d2\u6781\u4e86\uff01";
			strings[28] = "3";
			strings[29] = "2";
			strings[30] = "1";
			strings[31] = "\u7ee7\u7eed\u6e38\u620f";
			strings[32] = "\u6e38\u620f\u5e2e\u52a9";
			strings[33] = "\u4e3b\u83dc\u5355";

            strings[34] = "\u62c9\u65af\u7ef4\u52a0\u65af";
            strings[35] = "\u62c9\u65af\u7ef4\u52a0\u65af\uff081968 \u5e74 1 \u6708 1 \u65e5\uff09" +
                    "\u57c3\u7ef4\u5c14\u5728\u62c9\u65af\u7ef4\u52a0\u65af\u8bd5\u98de\u8d8a\u55b7\u6cc9\u53d6\u5f97\u6210\u529f\u3002";
            strings[36] = "\u62c9\u65af\u7ef4\u52a0\u65af\u4e3b\u8981\u4efb\u52a1";
            strings[37] =  "\u62c9\u65af\u7ef4\u52a0\u65af\u4e3b\u8981\u4efb\u52a1 " +
                    "\n\u57c3\u7ef4\u5c14\u5728\u62c9\u65af\u7ef4\u52a0\u65af\u8bd5\u98de\u8d8a\u55b7\u6cc9\uff0c\u4e00\u6b21\u6210\u529f\u3002";
            strings[38] = "\u5b89\u5927\u7565\u6e56";
            strings[39] = "\u5b89\u5927\u7565\u6e56\uff081971 \u5e74 2 \u6708 28 \u65e5\uff09 " +
                    "\u57c3\u7ef4\u5c14\u5728\u52a0\u5dde\u7684\u5b89\u5927\u7565\u6e56\u6210\u529f\u98de\u8d8a\u4e86 19 \u8f86\u6c7d\u8f66\uff0c\u521b\u4e0b\u65b0\u7684\u4e16\u754c\u8bb0\u5f55\u3002";
            strings[40] = "\u5b89\u5927\u7565\u6e56\u4e3b\u8981\u4efb\u52a1";
            strings[41] = "\u5b89\u5927\u7565\u6e56\u4e3b\u8981\u4efb\u52a1" +
                    "\n\u57c3\u7ef4\u5c14\u5728\u52a0\u5dde\u7684\u5b89\u5927\u7565\u6e56\u6210\u529f\u98de\u8d8a\u4e86 19 \u8f86\u6c7d\u8f66\uff0c\u521b\u4e0b\u65b0\u7684\u4e16\u754c\u8bb0\u5f55\u3002";
            strings[42] = "\u6d1b\u6749\u77f6";
            strings[43] =  "\u6d1b\u6749\u77f6\uff081973 \u5e74 2 \u6708 18 \u65e5\uff09 " +
                    "\u57c3\u7ef4\u5c14\u6210\u529f\u98de\u8d8a\u4e86\u6d1b\u6749\u77f6\u4f53\u80b2\u573a\u4e2d\u5fc3\u9ad8\u9ad8\u5806\u8d77\u7684 50 \u8f86\u6c7d\u8f66\uff0c" +
                    "\u5f81\u670d\u4e86\u73b0\u573a 3 \u4e07 5 \u5343\u591a\u540d\u89c2\u4f17\u3002";
            strings[44] = "\u6d1b\u6749\u77f6\u4e3b\u8981\u4efb\u52a1";
            strings[45] = "\u6d1b\u6749\u77f6\u4e3b\u8981\u4efb\u52a1 " +
                    "\n\u57c3\u7ef4\u5c14\u6210\u529f\u98de\u8d8a\u4e86\u6d1b\u6749\u77f6\u4f53\u80b2\u573a\u4e2d\u5fc3\u9ad8\u9ad8\u5806\u8d77\u7684 50 \u8f86\u6c7d\u8f66\uff0c" +
                    "\u5f81\u670d\u4e86\u73b0\u573a 3 \u4e07 5 \u5343\u591a\u540d\u89c2\u4f17\u3002";
            strings[46] = "\u52a0\u62ff\u5927\u5c55\u89c8\u4e2d\u5fc3";
            strings[47] = "\u52a0\u62ff\u5927\u5c55\u89c8\u4e2d\u5fc3\uff081974 \u5e74 8 \u6708 20 \u65e5\uff09" +
                    "\u57c3\u7ef4\u5c14\u5728\u52a0\u62ff\u5927\u5c55\u89c8\u4e2d\u5fc3\u6210\u529f\u98de\u8d8a\u4e86 13 \u8f86\u516b\u82f1\u5c3a\u5bbd\u7684\u5361\u8f66\u3002";
            strings[48] =  "\u52a0\u62ff\u5927\u5c55\u89c8\u4e2d\u5fc3\u4e3b\u8981\u4efb\u52a1";
            strings[49] = "\u52a0\u62ff\u5927\u5c55\u89c8\u4e2d\u5fc3\u4e3b\u8981\u4efb\u52a1 " +
                    "\n\u57c3\u7ef4\u5c14\u5728\u52a0\u62ff\u5927\u5c55\u89c8\u4e2d\u5fc3\u6210\u529f\u98de\u8d8a\u4e86 13 \u8f86\u516b\u82f1\u5c3a\u5bbd\u7684\u5361\u8f66\u3002";
            strings[50] = "\u4fc4\u4ea5\u4fc4\u5dde";
            strings[51] = "\u4fc4\u4ea5\u4fc4\u5dde\uff081975 \u5e74 10 \u6708 25 \u65e5\uff09" +
                    "\u57c3\u7ef4\u5c14\u5728\u4fc4\u4ea5\u4fc4\u5dde\u7684 King's Island \u6210\u529f\u98de\u8d8a 14 \u8f86\u516c\u5171\u6c7d\u8f66\u3002";
            strings[52] = "\u4fc4\u4ea5\u4fc4\u5dde\u4e3b\u8981\u4efb\u52a1";
            strings[53] =  "\u4fc4\u4ea5\u4fc4\u5dde\u4e3b\u8981\u4efb\u52a1 " +
                    "\n\u57c3\u7ef4\u5c14\u5728\u4fc4\u4ea5\u4fc4\u5dde\u7684 King's Island \u6210\u529f\u98de\u8d8a 14 \u8f86\u516c\u5171\u6c7d\u8f66\u3002";

            strings[54] = "\u6e38\u620f\u7b80\u4ecb";
            strings[55] = "\u6e38\u620f\u89c4\u5219";
            strings[56] = "\u64cd\u4f5c\u65b9\u6cd5";
            strings[57] = "\u8fd4\u56de";
            strings[58] = "\u6e38\u620f\u7b80\u4ecb\uff1a" +
                                                 "\n\u50cf\u57c3\u7ef4\u5c14\u5728\u62c9\u65af\u7ef4\u52a0\u65af\u3001\u5b89\u5927\u7565\u3001\u4e0d\u5217\u98a0\u7fa4\u5c9b" +
                                                 "\u4e0a\u5b8c\u6210\u7684\u4e16\u754c\u95fb\u540d\u7684\u98de\u8dc3\u4efb\u52a1\u4e00\u6837\uff0c\u73a9\u5bb6\u8981\u5728\u89c4\u5b9a" +
                                                 "\u65f6\u95f4\u5185\u5b8c\u6210\u8df3\u8dc3\u4ee5\u83b7\u5f97\u5206\u6570\uff0c\u8fd8\u8981\u5b8c\u6210\u5404\u7ad9\u7684\u4e3b" +
                                                 "\u8981\u4efb\u52a1\u4ee5\u83b7\u5f97\u5956\u52b1\u5f97\u5206\u3002";
			strings[59] = "\u60a8\u9700\u8981\u5728\u6709\u9650\u7684\u65f6\u95f4\u5185\u8fbe\u5230\u7edd\u6280\u8868\u73b0\u6d4b\u91cf\u4eea\u7684\u6700" +
                                                 "\u5927\u503c\uff0c\u5e76\u901a\u8fc7\u8fd9\u4e00\u9636\u6bb5\u5230\u8fbe\u4e3b\u8981\u4e8b\u4ef6\u9636\u6bb5\u3002\u5982\u679c\u60a8\u672a\u80fd\u8fbe" +
                                                 "\u5230\u6700\u5927\u503c\uff0c\u5219\u5c06\u5931\u53bb\u4e00\u6761\u751f\u547d\uff0c\u5e76\u4ece\u6b64\u7ea7\u6e38\u620f\u5f00\u59cb\u5904\u91cd" +
                                                 "\u65b0\u73a9\u8d77\u3002\u5982\u679c\u60a8\u6210\u529f\u505a\u5230\uff0c\u5219\u5c06\u83b7\u5f97\u5956\u52b1\u5f97\u5206\uff0c\u5e76" +
                                                 "\u5230\u8fbe\u4e3b\u8981\u4e8b\u4ef6\u9636\u6bb5\u3002\n" +
                                                 "\n" +
                                                 "\u4e3b\u8981\u4e8b\u4ef6\u9636\u6bb5\u662f\u4e00\u4e2a\u5355\u6b21\u8df3\u8dc3\u8fc7\u7a0b\uff0c\u4ee3\u8868\u4e86 \u57c3" +
                                                 "\u7ef4\u5c14 \u5728\u804c\u4e1a\u751f\u6daf\u4e2d\u7684\u4e00\u6b21\u6807\u5fd7\u6027\u4e8b\u4ef6\u3002\u5982\u679c\u60a8" +
                                                 "\u6210\u529f\u5b8c\u6210\u8df3\u8dc3\uff0c\u60a8\u5c06\u83b7\u5f97\u5956\u52b1\u5f97\u5206\u3002\u5426\u5219\uff0c\u60a8" +
                                                 "\u5c06\u5f97\u4e0d\u5230\u4efb\u4f55\u5956\u52b1\u5206\u6570\uff0c\u800c\u76f4\u63a5\u8fdb\u5165\u4e0b\u4e00\u7ea7\u522b\u3002\n" +
                                                 "\u5b8c\u6210\u8df3\u8dc3\u52a8\u4f5c\u65f6\uff0c\u60a8\u53ef\u4ee5\u5c1d\u8bd5 3 \u6b21\uff0c\u5f97\u5206\u53d6\u51b3\u4e8e" +
                                                 "\u60a8\u662f\u5728\u54ea\u6b21\u8bd5\u8df3\u65f6\u6210\u529f\u5b8c\u6210\u98de\u8dc3\u7684\u3002";
			strings[60] = "\u64cd\u4f5c\u65b9\u6cd5\uff1a\n" +
                                                 "\u52a0\u901f\u548c\u5239\u8f66\uff1a\u6309\u4f4f\u201c\u5411\u4e0a\u201d" +
                                                 "\u53ef\u4ee5\u52a0\u901f\uff0c\u6309\u4f4f\u201c\u5411\u4e0b\u201d\u51cf\u901f\u3002\u8ba1\u901f\u5668\u4e0a" +
                                                 "\u53ef\u4ee5\u663e\u793a\u5f53\u524d\u901f\u5ea6\u3002\n" +
                                                 "\u91cd\u91cf\u5e73\u8861\uff1a\u6309\u201c\u5411\u5de6\u201d\u3001" +
                                                 "\u201c\u5411\u53f3\u201d\u63a7\u5236\u57c3\u7ef4\u5c14\u7684\u91cd\u91cf\u4e0e\u8f66" +
                                                 "\u8eab\u7ad6\u7acb\u6280\u5de7\u6a21\u5f0f\u65f6\u7684\u5e73\u8861\u3002\u4e3a\u4e86" +
                                                 "\u6297\u8861\u5730\u7403\u91cd\u529b\u83b7\u5f97\u5e73\u8861\uff0c\u53ef\u5728\u8f66" +
                                                 "\u8eab\u7ad6\u7acb\u6280\u5de7\u533a\u4f7f\u7528\u91cd\u529b\u5e73\u8861\u5668" +
                                                 "\u6d4b\u91cf\u73a9\u5bb6\u7684\u63a7\u5236\u60c5\u51b5\u3002";
			strings[61] = "\u7528\u5de6\u53f3\u952e\u6765\u4fdd\u6301\u5e73\u8861";
			}
		// Runs after the escaped-text branch on purpose: if both flags are true, the English text
		// wins in every slot, because each of slots 0 to 61 is assigned here.
		if (GameConfig.getInstance().isAllowed()){
			// Slots 0 to 4 are main-menu entries, 5 to 7 are ways of starting play, and 8 and 9
			// are the two states of the sound toggle.
			strings[0] = "ENTER GAME";
			strings[1] = "SETTINGS";
			strings[2] = "HELP";
			strings[3] = "BEST SCORES";
			strings[4] = "QUIT THE GAME";
			strings[5] = "START NEW GAME";
			strings[6] = "CONTINUE GAME";
			strings[7] = "INSTANT GAME";
			strings[8] = "SOUND <ON>";
			strings[9] = "SOUND <OFF>";
			// Slots 10 and 11 are the headings shown above the credits body in slot 12 and the
			// about body in slot 13.
			strings[10] = "CREDIT";
			strings[11] = "ABOUT";
			strings[12] = "Northwind Studio\n\nProgrammers\nAlex Morrow\nBen Carter\n\nArtists\nChris Dale\nDan Ellis\n\nQA\nEvan Ford\n\nCreative Lead\nFrank Gale\n\nProducers\nFrank Gale\nGreg Hale";
			// This long form of the about text lasts only if the partner-distributor check at the
			// end of the constructor is true; otherwise slot 13 is overwritten there.
			strings[13] = "Evel Knievel Evel-ution\n" +
                                       "Version %version \u00a9 2004 Bluefield Interactive All Rights Reserved\n" +
                                       "\nSkyline, the Number One Mobile Entertainment Portal \n" +
                                       "The solely publishing right in China:\n" +
                                       "www.portal.example\n" +
                                       "Service: 010-55501234\n" +
                                       "service@portal.example\n" +
                                       "Content provider:\n" +
                                       "Redbrook Media";
			strings[14] = "You have completed all the jumps! You are a true daredevil. Now you are able to play any level " +
                                       "by choosing Instant Game!";
			// Slot 15 ends the whole game, while slots 17 to 19 report the result of a single
			// level.
			strings[15] = "Game Over\n\nYour total score:\n%totalScore";
			strings[16] = "Joypad Left and Right to steer. Button A (Top Right to accelerate) " +
                                       "Button B (Bottom Right) to brake. When in wheelie mode, use Left and Right to Balance.";
			strings[17] = "Well done!\nMain Event is cleared!\nYour bonus score:\n%levelScore" +
                                       "\nYour total score:\n%totalScore";
			strings[18] = "You failed to clear main event. Go to the next level without bonus scores.";
			// Slot 17 is shown when the main event is cleared, slot 18 when it fails, and slot 19
			// when the player moves on to the main event.
			strings[19] = "You have passed to the Main Event!" +
                                       "\n\nYour bonus score:\n%levelScore" +
                                       "\nYour total score:\n%totalScore\n";
			// Slots 20 to 22 are one-line tips, each starting with "Tip:" followed by a line
			// break.
			strings[20] = "Tip:\nUse the touch screen to pause game.";
			strings[21] = "Tip:\nTo accelerate press UP button.\nTo brake press DOWN button.";
			strings[22] = "Tip:\nUse RIGHT or LEFT to balance the wheelie.";
			// Slots 23 to 27 are short in-game prompts: a start cue, two messages counting down
			// the remaining attempts, a time-out message and a success message.
			strings[23] = "GO!";
			strings[24] = "Two more attempts!";
			strings[25] = "One more attempt!";
			strings[26] = "Time's up!";
			strings[27] = "Well done!";
			strings[28] = "3";
			strings[29] = "2";
			strings[30] = "1";
			// Slots 31 to 33 are a second, shorter set of labels for continue, help and the main
			// menu, separate from the upper-case main-menu entries in slots 0 to 7.
			strings[31] = "Continue";
			strings[32] = "Help";
			strings[33] = "Main Menu";

            // In each location block the intro text begins with the location name and the
            // main-event text begins with the main-event title. Editing one of these entries can
            // therefore mean editing its neighbour in the same block.
            strings[34] = "Las Vegas";
            strings[35] = "Las Vegas Jan. I, 1968 Evel crashes in an attempt to clear the fountains in Las Vegas.";
            strings[36] = "Las Vegas Main Event";
            strings[37] =  "Las Vegas Main Event Evel crashes in an attempt to clear the fountains in Las Vegas.";
            strings[38] = "Ontario";
            strings[39] = "Ontario Feb. 28, 1971 Evel sets World record in Ontario, California by jumping 19 cars.";
            strings[40] = "Ontario Main Event";
            strings[41] = "Ontario Main Event Evel sets World record in Ontario, California by jumping 19 cars.";
            strings[42] = "Los Angeles";
            strings[43] = "Los Angeles Feb. 18, 1973 Evel thrills the crowd of 35,000 by flying over 50 cars " +
                                       "stacked in the center of the Los Angeles Coliseum.";
            strings[44] = "Los Angeles Main Event";
            strings[45] = "Los Angeles Main Event Evel thrills the crowd of 35,000 by flying over 50 cars " +
                                       "stacked in the center of the Los Angeles Coliseum.";
            strings[46] = "Canadian Exposition";
            strings[47] =  "Canadian Exposition August 20, 1974 In this jump Evel clears 13 eight foot wide trucks" +
                                        " at the Canadian National Exposition.";
            strings[48] = "Canadian Exposition Main Event";
            strings[49] = "Canadian Exposition Main Event In this jump Evel clears 13 eight foot wide " +
                                       "trucks at the Canadian National Exposition.";
            strings[50] = "Ohio";
            strings[51] =  "Ohio October 25, 1975 Evel successfully jumps 14 buses at King's Island in Ohio.";
            strings[52] = "Ohio Main Event";
            strings[53] =  " Ohio Main Event Evel successfully jumps 14 buses at King's Island in Ohio.";

            // These are upper-case labels like the main menu, unlike the mixed-case labels in
            // slots 31 to 33.
            strings[54] = "INTRODUCTION";
            strings[55] = "RULES";
            strings[56] = "CONTROLS";
            strings[57] = "BACK";
            strings[58] = "Ride as Evel through his \"World Famous\" jumps: Las Vegas, Ontario, "+
            		"Los Angeles Coliseum, Canadian Exposition and Kings Island Ohio. Score points by completing " +
					"jumps in the allotted time, then gain bonus points for completing the 'Main Event'. ";
			// The rules page uses \n line breaks for its paragraphs; the controls page in slot 60
			// has none.
			strings[59] = "You have a limited amount of time to reach the "
										+ "maximum value of the Stunt-meter and pass through to the Main event. If you "
										+ "fail to reach this maximum,  a life is lost and you restart from the beginning "
										+ "of the level.  If the task is completed, you get a bonus score and pass to the "
										+ "Main Event.\n"
										+ "\n"
										+ "The Main event phase is a single jump, representing one of Evel\u2019s career "
										+ "landmarks. If the jump is completed successfully, you receive bonus points. "
										+ "If not, you advance to a next level without getting a bonus. \nYou have 3 " 
										+ "attempts to complete this jump.  The number of bonus points differs " 
										+ "depending on whether or not you complete it on your first attempt.\n";
			strings[60] = "Acceleration and braking: To increase Evel's " +
                                                 "speed, press and hold UP, to decrease press DOWN. The current " +
                                                 "speed is shown in the speedometer. " +
                                                 "Weight balancing: To balance Evel's weight while wheelie-ing, press RIGHT or LEFT. " +
                                                 "Fight with gravity to maintain balance, use the balance meter in the wheelie zone to gauge your input.";
		    // Slot 61 repeats the balance hint from slot 22 as a single line, without the "Tip:"
		    // prefix.
		    strings[61] = "Use LEFT and RIGHT to maintain balance.";
		}
		// Outside the publisher edition the about text keeps only the copyright line
		if (!GameConfig.getInstance().isPartnerDistributor()){
			if (!GameConfig.isRestrictedRegion()&&!GameConfig.isSandbox()){
				strings[13] = "Evel Knievel Evel-ution\n" +
                                           "Version %version \u00a9 2004 Bluefield Interactive All Rights Reserved";
			}else{
				// Both short forms still keep the %version token, so slot 13 holds a placeholder
				// in every path that sets it.
				strings[13] = "Evel Knievel Evel-ution\n" +
				"\u7248\u672c %version \u00a9 2004 Bluefield Interactive \u4fdd\u7559\u6240\u6709\u6743\u5229";
			}
		}


	}

	/**
	 * Returns the entry without a bounds check: a number below 0 or above 61 throws
	 * ArrayIndexOutOfBoundsException, and a slot that neither branch filled returns null.
	 */
	public String getString(int number) {
		return strings[number];
	}

}
