/*
 * Exposes a set of card-game helper expressions to the runtime; it has no conditions, no actions
 * and no per-object state. Decks are passed in and returned as comma-separated strings of card
 * numbers 1–52. Each expression reads its parameters in order from ho.getExpParam(), splits the
 * deck on commas (spaces around them are ignored), and wraps the answer in a CValue.
 * GetCardValueInt folds a card number into a rank from 1 to 13. The pairing checks use that rank:
 * two cards pair when their ranks differ by one, and ranks 13 and 1 also pair.
 */
package Extensions;

import Actions.CActExtension;

import Conditions.CCndExtension;

import Expressions.CValue;

import RunLoop.CCreateObjectInfo;

import Services.CBinaryFile;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CRunTriPeaks extends CRunExtension
{
	@Override
	public int getNumberOfConditions() 
	{
		// Reports zero conditions, so condition below is never looked up by number.
		return 0;
	}	
	@Override
	public boolean createRunObject(CBinaryFile file, CCreateObjectInfo cob, int version) {
		return true;
	}
	@Override
	public void destroyRunObject(boolean bFast) {
	}
	@Override
	public boolean condition(int num, CCndExtension cnd) {
		return false;
	}
	@Override
	public void action(int num, CActExtension act) {
	}
	@Override
	public CValue expression(int num) {
		CValue value = null;
		// Expression numbers 0–11 map to the helpers below; any other number falls through and
		// returns null.
		switch (num) {
			case 0: 
				value = GetShuffledDeck();
				break;
			case 1:
				value = NumberOfCardsInTheDeck();
				break;
			case 2:
				value = AnyCardsInTheDeck();
				break;
			case 3:
				value = GetTopCardFromDeck();
				break;
			case 4:
				value = GetSecondCardFromDeck();
				break;
			case 5:
				value = RemoveTopCardFromDeck();
				break;
			case 6:
				value = PutCardAtTheBottomOfTheDeck();
				break;
			case 7:
				value = CanSelectCard();
				break;
			case 8:
				value = GetCardValue();
				break;
			case 9:
				value = CardsCanBePaired();
				break;
			case 10:
				value = AnyValidMoves();
				break;
			case 11:
				value = ThousandsSeparator();
				break;

		}
		return value;
	}
	private void shuffleArray(int[] array)
	{
		// Implementing Fisher–Yates shuffle
		Random rnd = new Random();
		// Walks from the last slot down, swapping slot i with a random slot in 0..i, so every
		// ordering is equally likely; a fresh Random is created per call.
		for (int i = array.length - 1; i > 0; i--)
		{
			int index = rnd.nextInt(i + 1);
			// Simple swap
			int temp = array[index];
			array[index] = array[i];
			array[i] = temp;
		}
	}
	// Exp 0
	private CValue GetShuffledDeck() {
		// Card numbers 1–52, one per card; ranks come later from GetCardValueInt.
		int[] solutionArray = {1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40,41,42,43,44,45,46,47,48,49,50,51,52};
		String result="";
		shuffleArray(solutionArray);
		// Appends a comma after every entry except the last, giving e.g. "5,17,...,42" with no
		// trailing comma.
		for(int i=0; i<solutionArray.length; i++){
			if (i<(solutionArray.length-1)){
				result+=solutionArray[i]+",";
			}else{
				result+=solutionArray[i];
			}
		}
		return new CValue(result);
	}
	// Exp 2
	private CValue AnyCardsInTheDeck() {
		String deck = ho.getExpParam().getString();
		Pattern p = Pattern.compile("\\s*,\\s*");
		Matcher m = p.matcher(deck);
		List<String> items = new ArrayList<>();
		CValue value;
		// A lone comma counts as an empty deck; otherwise any non-empty string yields 1, whatever
		// the split produces.
		if(deck.equals(",")){
			value = new CValue(0);
		}else {
			if(m.find()) {
				items = Arrays.asList(deck.split("\\s*,\\s*"));
			}
			value = (((deck != null && !deck.isEmpty())) ? new CValue(1) : new CValue(0));
		}
		return value;
	}
	// Exp 1
	private CValue NumberOfCardsInTheDeck(){
		String deck = ho.getExpParam().getString();
		Pattern p = Pattern.compile("\\s*,\\s*");
		Matcher m = p.matcher(deck);
		List<String> items = new ArrayList<>();
		CValue value;
		// A lone comma is treated as an empty deck and counts as 0.
		if(deck.equals(",")){
			value = new CValue(0);
		}else {
			if(m.find()) {
				items = Arrays.asList(deck.split("\\s*,\\s*"));
			}
			// With no comma in a non-empty string, items stays empty and the count is 1, e.g. "7".
			// With commas the split length is returned, e.g. "4,9,30" gives 3; split drops
			// trailing empty pieces, so "4,9," gives 2.
			value = (((deck != null && !deck.isEmpty())) ? ((items.size() == 0 && deck != null && !deck.isEmpty()) ? new CValue(1) : new CValue(items.size())) : new CValue(0));
		}

		return value;
	}
	// Exp 3
	private CValue GetTopCardFromDeck(){
		List<String> items = Arrays.asList(ho.getExpParam().getString().split("\\s*,\\s*"));
		// An empty or non-numeric first entry makes Integer.valueOf throw NumberFormatException.
		return new CValue(Integer.valueOf(items.get(0)));
	}
	// Exp 4
	private CValue GetSecondCardFromDeck(){
		List<String> items = Arrays.asList(ho.getExpParam().getString().split("\\s*,\\s*"));
		// The deck needs at least two entries, otherwise get(1) throws IndexOutOfBoundsException.
		return new CValue(Integer.valueOf(items.get(1)));
	}
	// Exp 5
	private CValue RemoveTopCardFromDeck(){
		List<String> items = Arrays.asList(ho.getExpParam().getString().split("\\s*,\\s*"));
		String result="";
		// Start at 1 to remove index 0
		for (int i=1; i<items.size(); i++){
			if (i<(items.size()-1)){
				// Parsing through Integer normalizes each entry, so "07" is written back as "7".
				result+=new Integer(items.get(i))+",";
			}else{
				result+=new Integer(items.get(i));
			}
		}
		return new CValue(result);
	}
	// Exp 6
	private CValue PutCardAtTheBottomOfTheDeck(){
		List<String> items = Arrays.asList(ho.getExpParam().getString().split("\\s*,\\s*"));
		String result="";
		// Start at 1 to skip index 0
		for (int i=1; i<items.size(); i++){
			// Every remaining entry gets a trailing comma because the old top card is always
			// appended last.
			result+=new Integer(items.get(i))+",";
		}
		// Rotates the deck, e.g. "7,12,40" becomes "12,40,7".
		result+=new Integer(items.get(0));
		return new CValue(result);
	}
	// Exp 7
	private CValue CanSelectCard(){
		String deck = ho.getExpParam().getString();
		// Parameters are read in order: first the list string, then the index.
		int index = ho.getExpParam().getInt();
		List<String> values = Arrays.asList(deck.split("\\s*,\\s*"));

		// For indexes 1–18, selection is allowed when two fixed list entries sum to zero; e.g.
		// index 1 reads entries 3 and 4, so "a,b,c,0,0,..." returns 1.
		if (index==1){
			int intValue = new Integer(values.get(3).toString());
			if((intValue+(new Integer(values.get(4).toString())))==0){
				return new CValue(1);
			}
		}
		if (index==2){
			int intValue = new Integer(values.get(5).toString());
			if((intValue+(new Integer(values.get(6).toString())))==0){
				return new CValue(1);
			}
		}
		if (index==3){
			int intValue = new Integer(values.get(7).toString());
			if((intValue+(new Integer(values.get(8).toString())))==0){
				return new CValue(1);
			}
		}
		if (index==4){
			int intValue = new Integer(values.get(9).toString());
			if((intValue+(new Integer(values.get(10).toString())))==0){
				return new CValue(1);
			}
		}
		if (index==5){
			int intValue = new Integer(values.get(10).toString());
			if((intValue+(new Integer(values.get(11).toString())))==0){
				return new CValue(1);
			}
		}
		if (index==6){
			int intValue = new Integer(values.get(12).toString());
			if((intValue+(new Integer(values.get(13).toString())))==0){
				return new CValue(1);
			}
		}
		if (index==7){
			int intValue = new Integer(values.get(13).toString());
			if((intValue+(new Integer(values.get(14).toString())))==0){
				return new CValue(1);
			}
		}
		if (index==8){
			int intValue = new Integer(values.get(15).toString());
			if((intValue+(new Integer(values.get(16).toString())))==0){
				return new CValue(1);
			}
		}
		if (index==9){
			int intValue = new Integer(values.get(16).toString());
			if((intValue+(new Integer(values.get(17).toString())))==0){
				return new CValue(1);
			}
		}
		if (index==10){
			int intValue = new Integer(values.get(18).toString());
			if((intValue+(new Integer(values.get(19).toString())))==0){
				return new CValue(1);
			}
		}
		if (index==11){
			int intValue = new Integer(values.get(19).toString());
			if((intValue+(new Integer(values.get(20).toString())))==0){
				return new CValue(1);
			}
		}
		if (index==12){
			int intValue = new Integer(values.get(20).toString());
			if((intValue+(new Integer(values.get(21).toString())))==0){
				return new CValue(1);
			}
		}
		if (index==13){
			int intValue = new Integer(values.get(21).toString());
			if((intValue+(new Integer(values.get(22).toString())))==0){
				return new CValue(1);
			}
		}
		if (index==14){
			int intValue = new Integer(values.get(22).toString());
			if((intValue+(new Integer(values.get(23).toString())))==0){
				return new CValue(1);
			}
		}
		if (index==15){
			int intValue = new Integer(values.get(23).toString());
			if((intValue+(new Integer(values.get(24).toString())))==0){
				return new CValue(1);
			}
		}
		if (index==16){
			int intValue = new Integer(values.get(24).toString());
			if((intValue+(new Integer(values.get(25).toString())))==0){
				return new CValue(1);
			}
		}
		if (index==17){
			int intValue = new Integer(values.get(25).toString());
			if((intValue+(new Integer(values.get(26).toString())))==0){
				return new CValue(1);
			}
		}
		if (index==18){
			int intValue = new Integer(values.get(26).toString());
			if((intValue+(new Integer(values.get(27).toString())))==0){
				return new CValue(1);
			}
		}
		// Indexes 19–28 instead need their own entry, at position index-1, to equal 1; e.g. index
		// 19 reads entry 18. Every other case returns 0.
		if (index > 18 && index < 29 && new Integer(values.get(index-1).toString())==1){
			return new CValue(1);
		}
		return new CValue(0);
	}
	// Exp 8
	private CValue GetCardValue(){
		int card = ho.getExpParam().getInt();
		return new CValue(GetCardValueInt(card));
	}
	// Exp 10
	private CValue AnyValidMoves(){
		String deck = ho.getExpParam().getString();
		String selectable = ho.getExpParam().getString();
		List<String> vDeck = Arrays.asList(deck.split("\\s*,\\s*"));
		List<String> vSelectableCards = Arrays.asList(selectable.split("\\s*,\\s*"));
		// Compares each deck card with each selectable card by rank and returns 1 on the first
		// pair that differs by one or is 13 with 1. Folding a rank 1–13 again leaves it unchanged.
		for (int i=0; i<vDeck.size(); i++){
			int card1 = GetCardValueInt(new Integer(vDeck.get(i)));
			for (int j=0; j<vSelectableCards.size(); j++){
				int card2 = GetCardValueInt(new Integer(vSelectableCards.get(j)));
				if ((GetCardValueInt(card1) == (GetCardValueInt(card2)-1)) || GetCardValueInt(card1) == (GetCardValueInt(card2)+1) || GetCardValueInt(card1) == 13 && GetCardValueInt(card2) == 1 || GetCardValueInt(card1) == 1 && GetCardValueInt(card2) == 13){
					return new CValue(1);
				}
			}
		}
		return new CValue(0);
	}
	private CValue CardsCanBePaired(){
		int cardA = ho.getExpParam().getInt();
		int cardB = ho.getExpParam().getInt();
		// E.g. cards 14 and 28 give ranks 1 and 2, so 1; cards 13 and 40 give ranks 13 and 1, so
		// also 1.
		return new CValue((GetCardValueInt(cardA) == GetCardValueInt(cardB)-1) || GetCardValueInt(cardA) == GetCardValueInt(cardB)+1 || GetCardValueInt(cardA) == 13 && GetCardValueInt(cardB) == 1 || GetCardValueInt(cardA) == 1 && GetCardValueInt(cardB) == 13 ? 1:0);
	}
	// Exp 11
	private CValue ThousandsSeparator(){
		String number = ho.getExpParam().getString();
		// Parses the text as a long and groups digits the US way, e.g. "1234567" becomes
		// "1,234,567"; non-integer text throws NumberFormatException.
		return  new CValue(NumberFormat.getNumberInstance(Locale.US).format(Long.parseLong(number)));
	}
	private int GetCardValueInt(int card){
		int result=0;
		// Maps 1–13, 14–26, 27–39 and 40–52 each onto 1–13, e.g. 27 gives 1 and 52 gives 13.
		// Values below 14, including 0 and negatives, pass through unchanged, and values above 52
		// still subtract 39, e.g. 60 gives 21.
		if (card < 14){
			result = card;
		}
		if (card > 13 && card < 27){
			result = card - 13;
		}
		if (card > 26 && card < 40){
			result = card - 26;
		}
		if (card > 39){
			result = card - 39;
		}
		return result;
	}
}
