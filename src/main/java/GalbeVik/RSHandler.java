/*
 * Stores the app's settings and its saved possessions in two MIDP record stores. The settings
 * store holds four text records in a fixed order: currency, haul, nisab and a language code. The
 * possessions are eleven Vectors of Possess, written with Data streams into records of the data
 * store. The constructor loads both stores: it opens the settings store, writes defaults if the
 * store had to be created or reads the existing settings, then opens the data store and decodes
 * its first record. All methods share the single rs field and work on whichever store was opened
 * last, so callers must open the right store first.
 */
package GalbeVik;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;
import javax.microedition.rms.RecordStoreNotOpenException;

public class RSHandler
{
    private RecordStore rs = null;
    /**
     * Static, so all instances share it. It is set when the settings store has to be created, and
     * cleared once the defaults are saved.
     */
    public static boolean IsFirstTime=false;
    /**
     * Constant for the Zakaty_rs.
     */
    static final String REC_STORE = "Zakaty_db";
    static final String Settings_RS = "Settings_db";
    //ALL SETTINGS SECTION 
    private int Haul=0;
    private double Nisab=0;
    private String currency=null;

    /**
     * One Vector per category. On decoding, each index from 0 to 10 is passed to its Possess as
     * the category. The constructor fills every slot with an empty Vector, so getPossesses never
     * returns null slots even when nothing has been saved.
     */
    private Vector Zakaty[]=new Vector[11];
    static final int ARABIC=0,ENGLISH=1;
    private int Language=ARABIC;

    public RSHandler()
    {
        try
        {
            for(int i=0;i<Zakaty.length;i++)
                Zakaty[i]=new Vector();
            // Sets IsFirstTime when the settings store did not exist yet, which chooses the branch
            // below.
            openSettingRS();
            if(this.IsFirstTime==true)
            {
                saveDefaultSettings();
            }
            else
            {
                // Reads the settings and then closes the settings store, so rs is free to open the
                // data store next.
                getCurrentSettings();
            }
            openRecStore();
            // If the data store is empty, every category stays an empty Vector.
            if(rs.getNumRecords()!=0)
                retrieveAppData();
            closeRecStore();
        }
        catch (RecordStoreException ex)
        {
            ex.printStackTrace();
        }
    }

    public void openSettingRS() throws RecordStoreException
    {
        try
        {
            // Opening without create first lets the not-found case mark a fresh install.
            rs = RecordStore.openRecordStore(Settings_RS, false);
        }
        catch (RecordStoreNotFoundException e)
        {
            try
            {
                rs = RecordStore.openRecordStore(Settings_RS, true);
                this.IsFirstTime=true;
            }
            catch (Exception ex)
            {
            }
        }
   
        
    }
    public void saveDefaultSettings()
    {
        try
        {
            currency="Egyption Pound";
            Haul=365;
            Nisab=144.5;
            // IsFirstTime is still true here, so saveSettings keeps the store that openSettingRS
            // opened instead of reopening it. Because that store is empty, it appends four
            // records.
            saveSettings();
            IsFirstTime=false;
        }
        catch (RecordStoreException ex)
        {
            ex.printStackTrace();
        }
    }
    private void getCurrentSettings() throws RecordStoreException
    {
        if(rs.getNumRecords()!=0)
        {
            currency=readRecords(1);
            Haul=Integer.parseInt(readRecords(2)) ;
            Nisab=Double.parseDouble(readRecords(3)) ;
            // The language comes from the last record ID issued, which is 4 when exactly four
            // records were ever added. Any value other than "AR" means English.
            if(readRecords(rs.getNextRecordID()-1).equals("AR"))
                Language=ARABIC;
            else
                Language=ENGLISH;
        }
        rs.closeRecordStore();
        rs=null;
    }
    public void saveSettings() throws RecordStoreException
    {
        // On a later run, rs was closed by getCurrentSettings or by an earlier save, so the store
        // is reopened by name.
        if (IsFirstTime==false)
        {
            try
            {
                rs = RecordStore.openRecordStore(Settings_RS, false);
            }
            catch (RecordStoreNotFoundException e)
            {
                e.printStackTrace();
            }
        }
        // Existing records are overwritten in place at IDs 1 to 4. An empty store gets four
        // records appended in the same order, so they take IDs 1 to 4. For example, Haul 365 is
        // stored as the text "365" and Nisab 144.5 as "144.5".
        if(rs.getNumRecords()!=0)
        {
            
            byte[] rec = currency.getBytes();
            rs.setRecord(1, rec, 0, rec.length);
            String text=""+Haul;
            rec = text.getBytes();
            rs.setRecord(2, rec, 0, rec.length);
            text=""+Nisab;
            rec = text.getBytes();
            rs.setRecord(3, rec, 0, rec.length);
            if(Language==ARABIC)
                text="AR";
            else
                text="EN";
            rec = text.getBytes();
            rs.setRecord(4, rec, 0, rec.length);
        }
        else
        {
            writeRecord(this.currency.trim());
            writeRecord((""+this.Haul).trim());
            writeRecord((""+this.Nisab).trim());
            String text;
            if(this.Language==ARABIC)
                text="AR";
            else
                text="EN";
            writeRecord(text.trim());
        }
        // Closing the store and nulling rs leaves no store open after a save.
        rs.closeRecordStore();
        rs=null;
    }
    public int getLanguage()
    {
        return this.Language;
    }
    public String getCurrency()
    {
        return this.currency;
    }
    public int getHaul()
    {
        return this.Haul;
    }
    public double getNisab()
    {
        return this.Nisab;
    }

    public void setLanguage(int lang)
    {
        Language=lang;
    }
    public void setCurrency(String curr)
    {
        currency=curr;
    }
    public void setHaul(int haul)
    {
        Haul=haul;
    }
    public void setNisab(double nisab)
    {
        Nisab=nisab;
    }
    /**
     * Open a record store for read, write, and/or add record.
     *
     */
    public void openRecStore() throws RecordStoreException
    {

        try
        {
            // Open up the record store
            rs = RecordStore.openRecordStore(REC_STORE, false);
        }
        catch (RecordStoreNotFoundException e)
        {
            try
            {
                rs = RecordStore.openRecordStore(REC_STORE, true);
            }
            catch (Exception ex)
            {
            }
        }

    }

    /**
     * Add the given text as a new record to the open record store.
     *
     */
    public void writeRecord(String text)
    {
        // Uses the platform default encoding, which matches the decoding in readRecords.
        byte[] rec = text.getBytes();
        try
        {
            rs.addRecord(rec, 0, rec.length);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Read the record with the given id from the open record store as text.
     *
     */
    public String readRecords(int index)
    {
        String text=null;
        try
        {
             // The buffer is sized from the record itself. Any failure, such as an ID that does
             // not exist or a closed store, is printed and the method returns null.
             byte[] recData = new byte[rs.getRecordSize(index)];
                        int len = rs.getRecord(index, recData, 0);

             text = new String(recData,
                0,
                len);
             return text;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Close our record store.
     *
     */
    public void closeRecStore()
    {
        try
        {
            rs.closeRecordStore();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Remove our record store. Allows user to delete all records.
     *
     */
    public void deleteRecStore()
    {
        // Deletes only the data store; the settings store is left in place.
        if (RecordStore.listRecordStores() != null)
        {
            try
            {
                RecordStore.deleteRecordStore(REC_STORE);
            }
            catch (Exception e)
            {
            e.printStackTrace();
            }
        }
    }
    private void retrieveAppData()
    {
        // check to see if any data was found
        try
        {
            if (rs.getNumRecords() > 0)
            {
                readStream();
            }

        }
        catch (RecordStoreNotOpenException ex)
        {
            ex.printStackTrace();
        }
    }

    public void readStream()
    {
        try
        {
            // Only record ID 1 is decoded, so the whole possession list is expected to be in that
            // one record.
            byte[] recData = rs.getRecord(1);
            ByteArrayInputStream strmBytes = new ByteArrayInputStream(recData);
            DataInputStream dis = new DataInputStream(strmBytes);
            int size;
            // Fields must be read in exactly the order savePossesses writes them. The count of 11
            // matches the length of Zakaty.
            for(int i=0;i<11;i++)
            {
                Vector possesses=new Vector();
                size=dis.readInt();
                for(int j=1;j<=size;j++)
                {
                    // Java evaluates arguments left to right, so the value is read as a double
                    // before the description string, matching the write order. A null description
                    // was stored as the text "null" and comes back as that string, not as null.
                    Possess poss=new Possess(i,dis.readDouble(),dis.readUTF());
                    poss.setUnitPrice(dis.readFloat());
                    poss.setAmount(dis.readFloat());
                    poss.setDebtStatus(dis.readInt());
                    poss.setCattleType(dis.readInt());
                    poss.setCattleRes(dis.readUTF());
                    poss.setCropsNisab(dis.readFloat());
                    poss.setCropsCost(dis.readFloat());
                    poss.setCropsUnit(dis.readInt());
                    poss.setCropsIrrType(dis.readInt());
                    possesses.addElement(poss);
                    poss=null;
                }
                // Replaces the empty Vector created in the constructor.
                Zakaty[i]=possesses;
                possesses=null;
            }
            strmBytes.close();
            dis.close();
        }
        catch (Exception e)
        {
            System.out.println("Exception...in read Stream");
            e.printStackTrace();
        }

    }
    public Vector[] getPossesses()
    {
        return Zakaty;
    }
    /**
     * Writes each Vector as its element count followed by the fields of every Possess in it. The
     * bytes are appended as a new record to whichever store rs has open, so the data store must be
     * opened first. The category index is not written; it is implied by the Vector's position in
     * the array.
     */
    public void savePossesses(Vector[] toSave)
    {
        try
        {


        ByteArrayOutputStream strmBytes = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(strmBytes);
        for(int i=0;i<toSave.length;i++)
        {
          Vector type=toSave[i];
          dos.writeInt(type.size());
          for(int j=0;j<type.size();j++)
          {
              Possess poss=(Possess)type.elementAt(j);
              dos.writeDouble(poss.getValue());
              // writeUTF cannot take null, so a missing text is written as "null".
              if(poss.getDes()==null)
              {dos.writeUTF("null");}
              else
              {dos.writeUTF(poss.getDes());}
              dos.writeFloat(poss.getUnitPrice());
              dos.writeFloat(poss.getAmount());
              dos.writeInt(poss.getDebtStatus());
              dos.writeInt(poss.getCattleType());
              if(poss.getCattleRes()==null)
              {dos.writeUTF("null");}
              else
              {dos.writeUTF(poss.getCattleRes());}
              dos.writeFloat(poss.getCropsNisab());
              dos.writeFloat(poss.getCropsCost());
              dos.writeInt(poss.getCropsUnit());
              dos.writeInt(poss.getCropsIrrType());
              
              poss=null;
          }
          type=null;
        }
        dos.flush();
        byte[] record = strmBytes.toByteArray();
        // Each call adds a new record rather than replacing one, while readStream reads only
        // record ID 1.
        rs.addRecord(record, 0, record.length);
        strmBytes.reset();
        strmBytes.close();
        dos.close();
        }
        catch (Exception e)
        {
            System.out.println("Exception...in write Stream");
            e.printStackTrace();
        }
    }
}
