package valrelix;

/**
 * PInteger is a simple mutable wrapper around an integer value.
 *
 * @see java.lang.Comparable
 */
public class PInteger implements Comparable{
	private int value;

	/**
	 * Initializes a newly created PInteger object with
         * value 0.
	 */
	public PInteger() {
		this(0);
	}

	/**
	 *
	 * @param value An integer value
	 */
	public PInteger(int value){
		this.value = value;
	}

	/**
	 * Returns the integer value of this PInteger
	 *
	 * @return The underlying integer value of this object.
	 */
	public int intValue(){
		return value;
	}

	/**
	 * Sets the underlying integer value to <code>v</code>
	 * @param v The new integer value to be stored.
	 */
	public void setIntValue(int v){
		value = v;
	}

	/**
	 * Compares this object with the specified object for order.
	 * @param pint The PInteger object to be compared
	 * @return Returns  0 if <code>this</code> is equals to the
	 *         specified object, -1 if <code>this</code> is less
	 *         than the specified object, +1 otherwise
	 */
	public int compareTo(PInteger pint){
		int obje = intValue();
		int objArg = pint.intValue();
		return ( (obje < objArg) ? -1 : ((obje == objArg) ? 0 : 1));
	}

    public int compareTo(Object obj){
        return (this.compareTo((PInteger)obj));
    }

	public String toString() {
		return String.valueOf(value);
	}
}
