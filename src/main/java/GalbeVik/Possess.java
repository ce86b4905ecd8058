/*
 * Holds one zakah entry: a category in Type, a value fixed when the object is built, and details
 * used by some categories, such as amount, unit price, debt status, cattle kind and crop measures.
 * Only the value has no setter, so changing it means building a new Possess, as the edit path in
 * MineralScreen does.
 */
package GalbeVik;

public class Possess 
{

	private double Value = 0.0; //القيمة
	private float Amount = 0;
	private int Crops_Unit=0; //  wasq historical measure units
	private float Crops_Nisab=0; //5 wasq or apart
	private int Crops_irr_type=0; // type of irrigation
	private float Crops_irr_Cost=0;
	private int debt_Status=0;//the kind of dayn
	private int Cattle_Type=0;
	private String CattleRes="";
	private float Unit_Price=0;
	
	/**
	 * Starts at -1, but the only constructor always overwrites it.
	 */
	private int Type = -1;// The kind of amount
	private String des = "";
	
	
	/**
	 * Category codes for Type, 0 to 10.
	 */
	public static int BANKENOTES=0;
	public static int GOLD=1;
	public static int SILVER=2;
	public static int JEWELRY=3;
	public static int DEBTS=4;
	public static int CAPITAL_GOODS=5;
	public static int MERCHANDISE=6;
	public static int CATTLE=7;
	public static int MINERAL_RES=8;
	public static int TREASURES=9;
	public static int CROPS=10;
	/**
	 * Cattle kinds for Cattle_Type, numbered from 0 on their own, so 0 means sheep there but
	 * banknotes in Type.
	 */
	public static int Sheeps=0;
	public static int CAMELS=1;
	public static int COWS=2;
	/**
	 * Irrigation kinds for Crops_irr_type, also starting at 0.
	 */
	public static int CROPS_Irr1=0;//watered by the wadi or rain (الوادي أو المطر)
	public static int CROPS_Irr2=1;//irrigated by densty(السواني )
	public static int CROPS_Irr3=2;//irrigated by hand (الدلو)
	public static int CROPS_Irr4=3;//irrigated mechanically ميكانيكي (ملكيو بالمكينة)
	
	

	public Possess(int type, double value, String desc) 
	{

		Type = type;
		// Stored as given; MineralScreen passes unit price times amount.
		Value = value; //depend on amount
		des = desc;

	}

	public int getType() 
	{
		return Type;

	}
	
	public float getAmount()
	{
		
		return Amount;
		
	}
	public void setAmount(float amount)
	{
		Amount=amount;
	}
	
	public int getDebtStatus()
	{
		
		return debt_Status;
		
	}
	
	public void setDebtStatus(int status)
	{
		debt_Status=status;
	}
	
	public int getCattleType()
	{
		return Cattle_Type;
	}
	
	public void setCattleType(int type)
	{
		Cattle_Type=type;
	}
	
	
	public void setCattleRes(String text)
	{
		
		CattleRes=text;
		
	}
	
	public String getCattleRes()
	{
		
		return CattleRes;
		
	}
	
	public float getUnitPrice()
	{
		
		return Unit_Price;
	}
	
	public void setUnitPrice(float unitPrice)
	{
		
		Unit_Price= unitPrice;
	}
	
	public double getValue() 
	{
		return Value;
	}
	
	
	public String getDes() 
	{
		return des;
	}
	
	public void setCropsUnit(int unit)
	{
		
		Crops_Unit=unit;
	}
	public int getCropsUnit()
	{
		
		return Crops_Unit;
	}
	
	public void setCropsNisab(float nisab)
	{
		
		Crops_Nisab=nisab;
		
	}
	
public float getCropsNisab()
	{
		
		return Crops_Nisab;
		
	}

	public void setCropsCost(float cost)
	{
		
		Crops_irr_Cost=cost;
		
	}
	
    public float getCropsCost()
	{
		
		return Crops_irr_Cost;
		
	}
    
    public void setCropsIrrType(int type)
    {
	
    	Crops_irr_type=type;
    }
    public int getCropsIrrType()
    {
	
    	return Crops_irr_type;
    }
	
	
}
