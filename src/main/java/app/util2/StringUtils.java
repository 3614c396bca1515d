/*
 * Holds string helpers: getMoreText appends " ..." to a string resource, and split cuts a string
 * at each occurrence of a literal delimiter.
 */
package app.util2;

import app.util.ResourceHelper;

import java.util.ArrayList;

public final class StringUtils
{
	public static final String getMoreText(int id)
	{
		int moreId = id;

		String moreText = ResourceHelper.getString(moreId);

		return moreText + " ...";
	}
	
	/**
	 * Splits a string into array of string tokens using a delimiter string.
	 * 
	 * @param str 
	 * 			Original String
	 * @param delim
	 * 			Delimiter String
	 * @return Array of string tokens
	 */
	public static String[] split(String str, String delim)
    {
        // Trace: split("a,,b", ",") gives "a", "", "b"; a trailing delimiter yields a trailing
        // empty token, and input without the delimiter, including "", gives one token.
        StringBuilder curString = new StringBuilder(str);
        ArrayList al = new ArrayList();

        boolean endReached = false;

        // Each pass deletes the consumed token and its delimiter; endReached lets the final pass
        // add the remainder before the next pass breaks.
        while (true) {
            int delimiterIndex = curString.toString().indexOf(delim);

            if (endReached) {
                break;
            } else    {
                if (delimiterIndex == -1) {
                    endReached = true;
                    al.add(curString.substring(0, curString.length()));
                } else    {
                    al.add(curString.substring(0, delimiterIndex));
                    curString = curString.delete(0, delimiterIndex + delim.length());
                }
            }
        }

        String[] rogue = new String[al.size()];

        for (int i = 0; i < rogue.length; i++) {
            rogue[i] = (String)al.get(i);
        }

        return rogue;
    }
	
	
}
