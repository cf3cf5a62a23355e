/*
 * Builds the command log text for a SET on one managed object. When toString is called, the object
 * name, the attributes, the user and a success or failure result are appended to the inherited
 * buffer.
 */
package se.elnolia.cello.commandlog;

import se.elnolia.cello.moframework.AttrList;

public class SetCmd extends CMD
{
    private AttrList attributes = null;
    private String moName = null;
    private String userName = null;
    
    public SetCmd(String mo, AttrList attrs, String user, String info)
    {
        super("SET", user, info);
        attributes= attrs;
        moName = mo;
        userName = user;
    }

    /** Constructs the SETs data except for the head and tail 
     */
    private void addSetData()
    {
        addBeginTag();
        data.append("\n mo \"" + moName + "\"");
        data.append("\n exception none");
        addAttributes(attributes);

        addEndTag(); 
        data.append("</Request>");

        data.append("\n\n<User>" + userName + "</User>");
              
        // The result is Successful when the inherited exception field is null; otherwise it is
        // Failed, with that exception's text inside the Result element.
        if(exception == null)
        {
            data.append("\n\n<Result value=\"Successful\"/>");
        }
        else
        {
            data.append("\n\n<Result value=\"Failed\">\nException " + exception + 
                        "\n" + "</Result>");
        }
    }

    /**
     * @see Object#toString()
     */
    public String toString()
    {
        addSetData();

        return data.toString();
    }

}
