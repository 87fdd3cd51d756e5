import LantaVel.Alerts;
import LantaVel.StringOperations;

public class Main 
{
	static StringOperations sop = new StringOperations();
	static Alerts alert = new Alerts();
	public static void main(String... args)
    {
    	for(String arg : args)
    	 System.out.println(changeName(arg));
    }
    
    /**
     * The order matters: symbols and separators are normalised first, then site names and empty
     * brackets are removed, and capitalisation runs last on the final words.
     */
    public static String changeName(String name)
    {
    	name = baseReplacement(name);
    	name = webSitesReplacer(name);
    	name = toUpperCaseEachWord(name);
        return name;
    }
    
    public static String baseReplacement(String stroke)
    {
    	stroke = sop.replace(stroke, "%|@|#|\\$|!|\\^|\\?|\\*|&|:|;|\\\\|\\||\\,|/|\\[|\\]|\\{|\\}|\\+");
    	stroke = sop.replace(stroke, "\\=", "\\-");
    	stroke = sop.replace(stroke, "\\-{2,}", "\\-");
    	stroke = sop.replace(stroke, "_{2,}", "_");
    	stroke = sop.replace(stroke, "(\\(){2,}", "(");
    	stroke = sop.replace(stroke, "(\\)){2,}", ")");
    	stroke = sop.replace(stroke, "(\\.){2,}", ".");
    	stroke = sop.replace(stroke, "_", " ");
    	stroke = sop.replace(stroke, "([a-zA-Z0-9]*)\\-", "$1 -");
    	stroke = sop.replace(stroke, "\\-([a-zA-z0-9]*)", "- $1");
    	stroke = sop.replace(stroke, "\\s{2,}", " ");
    	return stroke;
    }
    
    public static String webSitesReplacer(String stroke)
    {
    	stroke = sop.replace(stroke, "\\s?[a-zA-Z0-9\\.]+\\.(com|COM|ua|UA|ru|RU|net|NET|org|ORG|ру|РУ)+");
    	stroke = removeSingleBrackets(stroke);
    	stroke = removeSpacesBetweenBrackets(stroke);
    	return stroke;
    }
    
    
    public static String removeSingleBrackets(String stroke)
    {
       return sop.replace(stroke, "\\(\\)");
    }
    
    public static String removeSpacesBetweenBrackets(String stroke)
    {
    	// Spaces next to brackets are stripped first, then one space is put before each "(" and
    	// after each ")". The last replace collapses any doubles this creates.
    	stroke = sop.replace(stroke, "\\(\\s", "\\(");
    	stroke = sop.replace(stroke, "\\)\\s", "\\)");
    	stroke = sop.replace(stroke, "\\(", " \\(");
    	stroke = sop.replace(stroke, "\\)", "\\) ");
    	stroke = sop.replace(stroke, "\\s{2,}", " ");
    	return stroke;
    }
    
    /**
     * Splits on single whitespace characters and capitalises the first letter of each word, or the
     * letter after a leading "(".
     */
    public static String toUpperCaseEachWord(String stroke)
    {
    	StringBuilder sb = new StringBuilder();
        String[] arr = stroke.split("\\s");
        for(String str : arr)
        {
        	if(!str.isEmpty())
        	{
        		// A lone "(" has no letter after it and is left as it is.
        		if(str.startsWith("(") && str.length() > 1)
        		 str = "(" + str.substring( 1 , 2 ).toUpperCase() + str.substring( 2 );
        		else
                 str = str.substring(0, 1).toUpperCase() + str.substring(1);
        		
        		// Words that begin with a digit are lowercased entirely, which undoes the capital
        		// set above.
        		if(str.substring(0, 1).matches("[0-9]"))
        	    str = str.toLowerCase();
        	}
        	// Every token gets a trailing space, even an empty one; the last one is dropped on
        	// return. Example: "hello (world) 2ND" gives "Hello (World) 2nd".
        	sb.append(str).append(" ");
        }
    	return sb.toString().stripTrailing();
    }
    
}
