/*
 * Stand-in for the Easemob SDK's pinyin helper (outside code): hands on to pinyin4j, which does
 * the conversion.
 */
package com.easemob.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;

public class HanziToPinyin {
    private static final HanziToPinyin INSTANCE = new HanziToPinyin();

    public static class Token {
        /** The pinyin of a Chinese character, else the text itself. */
        public String target;
    }

    public static HanziToPinyin getInstance() {
        return INSTANCE;
    }

    /** One token a character. */
    public ArrayList<Token> get(String input) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        ArrayList<Token> tokens = new ArrayList<Token>();
        for (char c : input.toCharArray()) {
            Token token = new Token();
            token.target = String.valueOf(c);
            try {
                String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
                if (pinyin != null && pinyin.length > 0) {
                    token.target = pinyin[0];
                }
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // keep the character itself
            }
            tokens.add(token);
        }
        return tokens;
    }
}
