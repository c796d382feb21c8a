/*
 * Supplies the French text for the help manager's messages as a ListResourceBundle. Its contents
 * table pairs each of the eleven keys from HelpManagerResourceConstants with a French string, and
 * getContents hands that table to ResourceBundle, which loads it on the first lookup. The _ja and
 * _zh_CN bundles carry the same keys, so a lookup finds the matching message in any of them.
 */
package com.sybase.helpManager;

import java.util.ListResourceBundle;

/**************************************************************************
** Class HelpManagerResourceBundle_fr
**
** Description
**    HelpManagerResource String Bundle -- French
**
**************************************************************************/
public class HelpManagerResourceBundle_fr extends ListResourceBundle
                                          implements HelpManagerResourceConstants
{
	
  /**
   * Each row is {key, text}, and {0} and {1} mark arguments to fill in. In java.text.MessageFormat
   * syntax a doubled apostrophe prints one apostrophe, while a single one opens a quoted span and
   * hides any placeholder that follows it.
   */
  static final Object[][] contents =
  {
    { ERR_HELPNOTFOUND_JAR_NOHELPSET
            , "HelpSet {0} introuvable dans le fichier JAR {1}." },

    { ERR_HELPNOTFOUND_JAR_NOTJAR
            , "Le fichier d''aide en ligne spécifié n''est pas"
              + " un fichier JAR : {0}." },

    { ERR_HELPNOTFOUND_JAR_NOTFOUND
            , "Fichier jar d''aide en ligne non trouvé : {0}." },

    { ERR_HELPNOTFOUND_JAR
            , "HelpSet {0} introuvable dans le fichier jar {1}." },

    { ERR_HELPNOTFOUND_CLASSPATH
            , "HelpSet {0} introuvable dans le Chemin d''accès aux classes"
              + " en cours." },

    { ERR_HELPNOTFOUND_URL
            , "L''URL vers le HelpSet {0} n''a pas pu être créée." },

    { ERR_HELPVIEWER_INVALIDHELPSET
            , "Le HelpSet contient une erreur ou ne peut pas être"
              + " analysé : {0}." },

    { ERR_TURNPAGE_BADID
            , "L''id de l''aide {0} est introuvable" },

    { ERR_ERROR_TITLE
            , "Erreur" },

    { ERR_COULD_NOT_OPEN_HELP
            , "Impossible d''ouvrir l''aide." },

    { INFO_SPLASH_LOADING
            , "Chargement de l''Aide en ligne ..." }

  }; // end contents[]



  /*************************************************************************
  ** getContents (ListResourceBundle override)
  *************************************************************************/
  public Object[][] getContents()
  {
    // Returns the static array itself rather than a copy, so a caller that edits it changes the
    // shared table.
    return contents;
  } // end getContents



} // end HelpManagerResourceBundle_fr
