/*
 * Holds key parameters: two byte values stored as unsigned ints, their difference, and three-,
 * two- and one-dimensional short arrays. Getters return the stored arrays themselves, and equals
 * and hashCode cover every field.
 */
package crypto.keyparams;

import java.util.Arrays;

public class SignatureKeyParams {


  private int firstParam;

  private int secondParam;

  private int diffParam;

  private short[][][] firstCubes;

  private short[][][] secondCubes;

  private short[][] matrices;

  private short[] vector;

  public SignatureKeyParams(byte firstParam,
                            byte secondParam,
                            short[][][] firstCubes,
                            short[][][] secondCubes,
                            short[][] matrices,
                            short[] vector) {
    // Masking reads the byte as unsigned: a byte of -1 becomes 255, so firstParam and secondParam
    // range from 0 to 255.
    this.firstParam = firstParam & 0xff;
    this.secondParam = secondParam & 0xff;
    // Example: firstParam 255 and secondParam 10 give diffParam -245, so the difference can be
    // negative.
    this.diffParam = this.secondParam - this.firstParam;
    // Arrays are kept by reference, so later changes by the caller show through the getters,
    // equals and hashCode.
    this.firstCubes = firstCubes;
    this.secondCubes = secondCubes;
    this.matrices = matrices;
    this.vector = vector;
  }

  public short[][][] getFirstCubes() {
    return this.firstCubes;
  }


  public short[][][] getSecondCubes(){
    return this.secondCubes;
  }

  public short[] getVector(){
    return this.vector;
  }


  public short[][] getMatrices() {
    return this.matrices;
  }

  public int getDiffParam(){
    return this.diffParam;
  }



  @Override
  public boolean equals(Object o) {
    boolean result = false;
    // Arrays.deepEquals compares nested arrays by content, so two instances built from separate
    // but equal arrays are equal.
    if (o != null && o instanceof SignatureKeyParams) {
      SignatureKeyParams other = (SignatureKeyParams) o;
      if (this.firstParam == other.getFirstParam()) {
        if (this.secondParam == other.getSecondParam()) {
          if (this.diffParam == other.getDiffParam()) {
            if (Arrays.deepEquals(this.firstCubes, other.getFirstCubes())) {
              if (Arrays.deepEquals(this.secondCubes, other.getSecondCubes())) {
                if (Arrays.deepEquals(this.matrices,other.getMatrices())) {
                  if (Arrays.equals(this.vector, other.getVector())) {
                    result = true;
                  }
                }
              }
            }
          }
        }
      }
    }
    return result;
  }


  public int getFirstParam() {
    return firstParam;
  }

  public int getSecondParam() {
    return secondParam;
  }


  @Override
  public int hashCode() {
    // Folds each field in order with multiplier 37, starting from firstParam, and uses library
    // array hashes for the arrays.
    int result = firstParam;
    result = 37 * result + secondParam;
    result = 37 * result + diffParam;
    result = 37 * result + org.bouncycastle.util.Arrays.hashCode(firstCubes);
    result = 37 * result + org.bouncycastle.util.Arrays.hashCode(secondCubes);
    result = 37 * result + org.bouncycastle.util.Arrays.hashCode(matrices);
    result = 37 * result + org.bouncycastle.util.Arrays.hashCode(vector);
    return result;
  }

}
