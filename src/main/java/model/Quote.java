package model;

/**
 * This class is POJO class for the Quote item
 */
public class Quote {
   /**
    * This ID is the unique identifier for the Quote item
    */
   public String mId;

   /**
    * This Title field represents the title of the quote
    */
   public String mTitle;

   /**
    * This Summary field represents the summary of the quote
    */
   public String mSummary;

   /**
    * This is the userId of the quote item's user
    */
   public String mUserId;

   /**
    * Stores all four values as given; nothing is checked, so a null id or userId is kept as is.
    */
   public Quote(String id, String title, String summary, String userId){
       this.mId = id;
       this.mTitle = title;
       this.mSummary = summary;
       this.mUserId = userId;
   }
}
