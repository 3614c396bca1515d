package app.util2;

/**
 * Points relative image sources of an HTML fragment to the application's assets.
 */
public final class HtmlImagePathFixer
{	
	private static int prefixLength = 10; 
	
	public static String rewriteImagePaths(String htmlfragment)
	{
		int endIndex = 0;
		
		String lowerCase;
		lowerCase = new String(htmlfragment).toLowerCase();
		
		int lastIndexOf;
		// Rewriting stops at the last img tag, so the loop ends once beginIndex reaches it.
		lastIndexOf = lowerCase.lastIndexOf("<img src=\"") ; 

		String result = "";
		
		int beginIndex = -1;
		int copiedUpTo = 0;
		
		while (beginIndex < lastIndexOf)
		{
			beginIndex++;
			beginIndex = lowerCase.indexOf("<img src=\"", beginIndex);
			
			// images with absolute http(s) sources are left as they are
			if (beginIndex != lowerCase.indexOf("<img src=\"http", beginIndex))
			{
				// prefixLength is the length of `<img src="`, so only that prefix is replaced and
				// the path is kept.
				endIndex = prefixLength + beginIndex;
				
				String match = htmlfragment.substring(beginIndex, endIndex);
				
				result = result + htmlfragment.substring(copiedUpTo, beginIndex)
						+ match.replace(match, "<img src=\"file:///android_asset/");
				copiedUpTo = endIndex;
			}
		}
		
		// Appends the tail after the last replaced prefix; with no rewrite it returns the whole
		// fragment.
		return result + htmlfragment.substring(endIndex);
	}
}
