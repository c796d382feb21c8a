package com.sybase.helpManager;

public class Dbg implements HelpDbgEnabled
{
  /**
   * Created once when the class is loaded, so loading Dbg also builds this frame.
   */
  private static MsgFrame _msgFrame = new MsgFrame("helpManager Debug Messages");

  /**
   *
   * @param classname What will appear to users as the class name in the generated message.
   * @param msg The message.
   */
  public static void println(String classname, String msg)
  {
    com.sybase.util.Dbg.println(classname, msg);
  }

  public static void println(Object obj, String msg)
  {
    // Takes the class name from obj, so obj must not be null.
    com.sybase.util.Dbg.println(obj.getClass().getName(), msg);
  }
}
